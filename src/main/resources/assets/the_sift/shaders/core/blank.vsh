#version 150
// Placeholder: the art is missing.

in vec3 Position;

void main() {
    gl_Position = vec4(Position, 1.0);
}
