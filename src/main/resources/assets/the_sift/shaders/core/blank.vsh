#version 150
// Placeholder: the art is missing.

void main() {
    gl_Position = vec4(0.0);
}
