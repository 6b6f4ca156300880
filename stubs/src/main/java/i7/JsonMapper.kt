// Stand-in name: the decompiled code's alias of com.google.gson.Gson, called through Gson's
// non-public all-settings constructor. This adapter takes those settings, hands them to a
// GsonBuilder and parses with the Gson it builds.
package i7

import com.google.gson.FieldNamingPolicy
import com.google.gson.FieldNamingStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.InstanceCreator
import com.google.gson.JsonElement
import com.google.gson.LongSerializationPolicy
import com.google.gson.internal.Excluder
import java.lang.reflect.Type
import java.text.DateFormat

/**
 * Unlike Gson, it offers only these three fromJson overloads, with no toJson or adapter lookup.
 */
class JsonMapper(
    excluder: Excluder,
    fieldNamingStrategy: FieldNamingStrategy,
    instanceCreators: Map<Type, InstanceCreator<*>>,
    serializeNulls: Boolean,
    complexMapKeySerialization: Boolean,
    generateNonExecutableJson: Boolean,
    htmlSafe: Boolean,
    prettyPrinting: Boolean,
    lenient: Boolean,
    serializeSpecialFloatingPointValues: Boolean,
    longSerializationPolicy: LongSerializationPolicy,
    datePattern: String?,
    dateStyle: Int,
    timeStyle: Int,
    factories: List<JsonAdapterFactory>,
    hierarchyFactories: List<JsonAdapterFactory>,
    allFactories: List<JsonAdapterFactory>
) {
    private val gson: Gson = GsonBuilder().apply {
        // Any other excluder makes construction throw IllegalArgumentException, where Gson's own
        // constructor takes any excluder.
        require(excluder === Excluder.DEFAULT) { "only the default excluder is supported" }
        setFieldNamingStrategy(fieldNamingStrategy)
        instanceCreators.forEach { (type, creator) -> registerTypeAdapter(type, creator) }
        if (serializeNulls) serializeNulls()
        if (complexMapKeySerialization) enableComplexMapKeySerialization()
        if (generateNonExecutableJson) generateNonExecutableJson()
        if (!htmlSafe) disableHtmlEscaping()
        if (prettyPrinting) setPrettyPrinting()
        if (lenient) setLenient()
        if (serializeSpecialFloatingPointValues) serializeSpecialFloatingPointValues()
        setLongSerializationPolicy(longSerializationPolicy)
        if (datePattern != null) setDateFormat(datePattern) else setDateFormat(dateStyle, timeStyle)
        // allFactories is factories and hierarchyFactories combined; the builder derives it again.
        factories.forEach { registerTypeAdapterFactory(it) }
        hierarchyFactories.forEach { registerTypeAdapterFactory(it) }
    }.create()

    /** A Gson with its default settings. */
    constructor() : this(
        Excluder.DEFAULT, FieldNamingPolicy.IDENTITY, emptyMap(), false, false, false, true, false, false,
        false, LongSerializationPolicy.DEFAULT, null, DateFormat.DEFAULT, DateFormat.DEFAULT, emptyList(),
        emptyList(), emptyList()
    )

    fun <T> fromJson(json: JsonElement?, classOfT: Class<T>): T? = gson.fromJson(json, classOfT)

    fun <T> fromJson(json: String?, classOfT: Class<T>): T? = gson.fromJson(json, classOfT)

    fun <T> fromJson(json: String?, typeOfT: java.lang.reflect.Type): T? = gson.fromJson(json, typeOfT)
}
