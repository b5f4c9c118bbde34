/*
 * Creates a ScopedModel for a requested class. It finds the Initializer whose type equals the
 * class's ClassRef and calls that initializer's factory with the creation params.
 */
package unnamed;

import java.util.Arrays;

public final class InitializerFactory implements InstanceFactory {

    public Initializer[] initializers;

    @Override
    public final ScopedModel create(Class cls, CreationParams params) {
        ScopedModel model;
        ClassRef classRef = ClassRefs.of(cls);
        Initializer[] source = this.initializers;
        // The scan runs over a copy, so writes into the initializers array during the scan are not
        // seen.
        Initializer[] copy = Arrays.copyOf(source, source.length);
        int length = copy.length;
        Initializer match = null;
        int i = 0;
        while (true) {
            if (i < length) {
                Initializer candidate = copy[i];
                // The first match wins, so a duplicate type later in the array is never used.
                if (candidate.type.equals(classRef)) {
                    match = candidate;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        if (match != null) {
            model = (ScopedModel) match.factory.invoke(params);
        } else {
            model = null;
        }
        // A class with no initializer and a factory that returns null both reach
        // Failures.illegalArgument with the class's qualified name.
        if (model != null) {
            return model;
        }
        Failures.illegalArgument(Strings.concat("No initializer set for given class ", classRef.getQualifiedName()));
        return null;
    }
}
