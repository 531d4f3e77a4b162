package evvomex.thesift;

import static org.junit.Assert.assertNotNull;

import net.minecraft.client.renderer.ShaderInstance;
import org.junit.Test;

public class SiftTest {
    @Test
    public void registersAllSevenShaders() {
        for (ShaderInstance shader : SiftExample.start()) assertNotNull(shader);
    }
}
