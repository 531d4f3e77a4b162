#version 150
// Placeholder: the art is missing.

out vec4 fragColor;

void main() {
    fragColor = vec4(0.0);
}
