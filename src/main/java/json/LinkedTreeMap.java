package json;

import java.util.LinkedHashMap;

/**
 * The insertion-ordered map that JsonObject keeps its members in.
 */
public final class LinkedTreeMap<K, V> extends LinkedHashMap<K, V> {
}
