// Stand-in for Minecraft's OptionInstance (written for this project): one option's value, kept in
// options.txt under its key.
package net.minecraft.client;

import java.util.function.Function;

public class OptionInstance<T> {
    final String key;
    final Function<String, T> parser;
    private T value;

    public OptionInstance(String key, T initialValue, Function<String, T> parser) {
        this.key = key;
        this.value = initialValue;
        this.parser = parser;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
