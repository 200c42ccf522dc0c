// Minecraft stand-in: LootContext.
package net.minecraft;

import java.util.Optional;

public class class_47 {
    private final class_8567 parameters;

    class_47(class_8567 parameters) { this.parameters = parameters; }
    public boolean method_300(class_169<?> parameter) { return parameters.parameters.containsKey(parameter); }
    public <T> T method_296(class_169<T> parameter) { return (T) parameters.parameters.get(parameter); }
    public class_3218 method_299() { return parameters.world; }

    public static class class_48 {
        private final class_8567 parameters;

        public class_48(class_8567 parameters) { this.parameters = parameters; }
        /**
         * The sequence id is ignored here, whereas the game seeds the context's random source from
         * it.
         */
        public class_47 method_309(Optional<?> randomSequenceId) { return new class_47(parameters); }
    }
}
