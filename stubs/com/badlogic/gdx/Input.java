// Stand-in for libGDX's Input: holds the processor the Android backend passes touches to.
package com.badlogic.gdx;

public class Input {
    private i processor;

    public void a(i processor) {
        this.processor = processor;
    }

    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    public i getInputProcessor() {
        return processor;
    }
}
