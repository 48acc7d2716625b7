/*
 * Tests several types of this program that are built on Kotlin's reflection-internal descriptor
 * library. The tests cover how CapturedTypeSubstitution replaces captured type constructors, how
 * JvmType renders JVM descriptors, how StringConstant prints and types itself, and which sink and
 * overriding helper the default TypeSystem strategy holds. The built-in types come from one
 * DefaultBuiltIns instance that the tests share.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.types.StarProjectionForAbsentTypeParameter;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public class TypeSystemTest {

    /**
     * One shared instance, so the String type that assertSame compares is the same object on both
     * sides.
     */
    private final KotlinBuiltIns builtIns = DefaultBuiltIns.Companion.getInstance();

    @Test
    public void capturedStarBecomesOutProjectionOthersPass() {
        CapturedTypeSubstitution substitution = new CapturedTypeSubstitution();
        TypeProjection star = new StarProjectionForAbsentTypeParameter(builtIns);
        // Capturing a star projection is expected to give a new out projection that keeps the
        // star's own type object, checked by identity.
        TypeProjection replaced = substitution.getReplacement(new CapturedTypeConstructor(star));
        assertEquals(Variance.OUT_VARIANCE, replaced.getProjectionKind());
        assertSame(star.getType(), replaced.getType());

        TypeProjection in = new TypeProjectionImpl(Variance.IN_VARIANCE, builtIns.getStringType());
        // Any other projection, here in String, comes back as the very same object.
        assertSame(in, substitution.getReplacement(new CapturedTypeConstructor(in)));
        // A key that is not a CapturedTypeConstructor gives null.
        assertNull(substitution.getReplacement(new ProjectionKey() {}));
    }

    @Test
    public void jvmTypesRenderAsDescriptors() {
        assertEquals("I", JvmType.Companion.getINT().toString());
        assertEquals("Ljava/lang/String;", new JvmType.ObjectType("java/lang/String").toString());
        assertEquals("[[J", new JvmType.ArrayType(new JvmType.ArrayType(JvmType.Companion.getLONG())).toString());
        // A Primitive with no JvmPrimitiveType is expected to render as V, the void descriptor.
        assertEquals("V", new JvmType.Primitive(null).toString());
        assertEquals("Z", new JvmType.Primitive(JvmPrimitiveType.BOOLEAN).toString());
    }

    @Test
    public void stringConstantIsQuotedAndTypedByTheModule() {
        // A lock-free test module over the shared built-ins, so getType can be checked against
        // builtIns' own String type.
        ModuleDescriptorImpl module = new ModuleDescriptorImpl(Name.special("<test>"), LockBasedStorageManager.NO_LOCKS, builtIns, null);
        StringConstant constant = new StringConstant("abc");
        // toString wraps the value in double quotes, so abc prints as "abc".
        assertEquals("\"abc\"", constant.toString());
        assertSame(builtIns.getStringType(), constant.getType(module));
    }

    @Test
    public void defaultStrategyUsesTheDefaultSink() {
        // Both getters are compared by identity: the default strategy is expected to hold the
        // shared defaults, not fresh instances.
        TypeSystem strategy = TypeSystem.Companion.getDEFAULT();
        assertSame(MessageSink.Companion.getDEFAULT(), strategy.getMessageSink());
        assertSame(OverridingUtil.DEFAULT, strategy.getOverridingUtil());
    }
}
