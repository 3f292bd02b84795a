// Stand-in for the host (Forge): a config's values with their defaults; a value is its default until set
// (no file is read here).
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Stub spec that drops names, comments, sections, ranges and list validators, so each value is its
 * default until set, kept in the order defined.
 */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }

    public List<ConfigValue<?>> getValues() { return values; }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder comment(String... comment) { return this; }

        public Builder push(String name) { return this; }

        public Builder pop() { return this; }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) { return add(new ConfigValue<>(defaultValue)); }

        public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(defaultValue)); }

        /**
         * The minimum and maximum are ignored, so no range check is made, unlike Forge.
         */
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) { return add(new DoubleValue(defaultValue)); }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return define(name, defaultValue);
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final T defaultValue;
        private T value;

        ConfigValue(T defaultValue) {
            this.defaultValue = defaultValue;
        }

        @Override
        public T get() { return value == null ? defaultValue : value; }

        public T getDefault() { return defaultValue; }

        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Boolean defaultValue) {
            super(defaultValue);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Double defaultValue) {
            super(defaultValue);
        }
    }
}
