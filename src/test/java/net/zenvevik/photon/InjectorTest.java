/*
 * Tests the Injector on small fixture classes. @Singleton types and @Singleton module methods give
 * one instance per injector, and other types get a new instance each time. Module methods supply
 * their return types, with their parameters injected. Field injection reaches private fields,
 * inherited fields and Provider fields. JUnit makes a new test object per test, so each test works
 * with a new injector built on Module.
 */
package net.zenvevik.photon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.junit.Test;

public class InjectorTest {

    @Singleton
    public static class Clock {
        public Clock() {
        }
    }

    public static class Plain {
        public Plain() {
        }
    }

    public interface Greeter {
        String greet();
    }

    /**
     * Two constructors make the injector's choice visible: made records which one ran.
     */
    public static class Service {
        final Clock clock;
        final String made;

        /**
         * This constructor runs only if the injector picks the public constructor, which the test
         * checks it does not.
         */
        public Service() {
            this(null, "public");
        }

        @Inject
        Service(Clock clock) {
            this(clock, "inject");
        }

        private Service(Clock clock, String made) {
            this.clock = clock;
            this.made = made;
        }
    }

    public static class Base {
        /**
         * A private field in a superclass, used to check that injection walks up the class
         * hierarchy.
         */
        @Inject
        private Clock baseClock;

        Clock baseClock() {
            return baseClock;
        }
    }

    public static class Screen extends Base {
        @Inject
        private Service service;
        /**
         * The field receives a provider; each get builds a new Plain, because Plain is not a
         * singleton.
         */
        @Inject
        Provider<Plain> plains;
    }

    public static class Module {
        public Greeter greeter(Clock clock) {
            // The greeting reports whether a Clock was injected, so it reads "hello true" only
            // when one was.
            return () -> "hello " + (clock != null);
        }

        @Singleton
        public StringBuilder buffer() {
            return new StringBuilder();
        }
    }

    private final Injector injector = Injector.with(new Module());

    @Test
    public void scopesSingletonsAndBuildsOthersAnew() {
        assertSame(injector.instance(Clock.class), injector.instance(Clock.class));
        assertNotSame(injector.instance(Plain.class), injector.instance(Plain.class));
        assertSame(injector.instance(StringBuilder.class), injector.instance(StringBuilder.class));
        // Singletons are kept per injector: a second injector builds its own Clock.
        assertNotSame(injector.instance(Clock.class), Injector.with(new Module()).instance(Clock.class));
    }

    @Test
    public void modulesProvideTheirReturnTypesWithInjectedParameters() {
        assertEquals("hello true", injector.instance(Greeter.class).greet());
    }

    @Test
    public void prefersTheInjectConstructorOverThePublicOne() {
        Service service = injector.instance(Service.class);
        assertEquals("inject", service.made);
        assertSame(injector.instance(Clock.class), service.clock);
    }

    @Test
    public void setsPrivateAndInheritedFieldsAndProviders() {
        Screen screen = new Screen();
        injector.injectFields(screen);
        assertSame(injector.instance(Clock.class), screen.baseClock());
        assertEquals("inject", screen.service.made);
        assertNotSame(screen.plains.get(), screen.plains.get());
    }
}
