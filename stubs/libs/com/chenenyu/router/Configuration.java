// Stand-in for the Router library's configuration (not served here): whether the router logs what it does.
package com.chenenyu.router;

public class Configuration {
    final boolean debuggable;

    private Configuration(boolean debuggable) {
        this.debuggable = debuggable;
    }

    public static class Builder {
        private boolean debuggable;

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        // Every module's routes are read from the one manifest, so the names select nothing.
        public Builder registerModules(String... modules) {
            return this;
        }

        public Configuration build() {
            return new Configuration(debuggable);
        }
    }
}
