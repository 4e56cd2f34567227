// Stand-in for Firebase components' LazySet: values, or the sources waiting until it is resolved.
package providers;

import java.util.HashSet;
import java.util.Set;

import inject.ValueSource;

public class ValueSet {
    public Set<Object> values;
    public final Set<ValueSource> pending = new HashSet<>();
}
