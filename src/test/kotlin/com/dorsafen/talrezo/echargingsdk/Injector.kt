package com.dorsafen.talrezo.echargingsdk

import dagger.Binds
import dagger.Provides
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Qualifier

/**
 * Makes objects as the app's Dagger graph makes them (the graph itself is generated only with the app part): the
 * @Binds and @Provides methods of the given modules, and each other class through its @Inject constructor, one
 * instance per type and qualifier. [given] answers first, for what the app's own modules provide; it also learns who
 * asks, because some constructors ask for a dispatcher without saying which.
 */
internal class Injector(modules: List<Class<*>>, private val given: (Key, Class<*>) -> Any?) {

    data class Key(val type: String, val qualifier: String?)

    private val bindings = HashMap<Key, Method>()
    private val instances = HashMap<Key, Any>()

    init {
        for (module in modules) for (method in module.declaredMethods) {
            if (method.isAnnotationPresent(Provides::class.java) || method.isAnnotationPresent(Binds::class.java)) {
                bindings[Key(name(method.genericReturnType), qualifier(method.annotations))] = method
            }
        }
    }

    inline fun <reified T> get(qualifier: String? = null): T = get(Key(name(T::class.java), qualifier), T::class.java) as T

    fun get(key: Key, consumer: Class<*>): Any = synchronized(this) {
        given(key, consumer) ?: instances[key] ?: make(key).also { instances[key] = it }
    }

    /** A new instance each time, as a view model is. */
    inline fun <reified T> fresh(): T = make(Key(name(T::class.java), null)) as T

    fun make(key: Key): Any {
        val binding = bindings[key]
        if (binding != null) {
            if (binding.isAnnotationPresent(Binds::class.java)) return argument(binding.genericParameterTypes[0], binding.parameterAnnotations[0], binding.declaringClass)
            binding.isAccessible = true
            val module = if (Modifier.isStatic(binding.modifiers)) null else binding.declaringClass.getDeclaredField("INSTANCE").get(null)
            return binding.invoke(module, *arguments(binding.genericParameterTypes, binding.parameterAnnotations, binding.declaringClass))
        }
        check(key.qualifier == null) { "nothing provides @${key.qualifier} ${key.type}" }
        val type = Class.forName(key.type)
        val constructor = type.declaredConstructors.singleOrNull { it.isAnnotationPresent(Inject::class.java) }
            ?: error("nothing provides ${key.type}")
        constructor.isAccessible = true
        return constructor.newInstance(*arguments(constructor.genericParameterTypes, constructor.parameterAnnotations, type))
    }

    private fun arguments(types: Array<Type>, annotations: Array<Array<Annotation>>, consumer: Class<*>) =
        Array(types.size) { argument(types[it], annotations[it], consumer) }

    private fun argument(type: Type, annotations: Array<Annotation>, consumer: Class<*>): Any {
        val raw = (type as? ParameterizedType)?.rawType
        val element = (type as? ParameterizedType)?.actualTypeArguments?.first()
        val key = { Key(name(element!!), qualifier(annotations)) }
        return when (raw) {
            dagger.Lazy::class.java -> dagger.Lazy { get(key(), consumer) }
            javax.inject.Provider::class.java -> javax.inject.Provider { get(key(), consumer) }
            dagger.internal.Provider::class.java -> dagger.internal.Provider { get(key(), consumer) }
            else -> get(Key(name(type), qualifier(annotations)), consumer)
        }
    }

    companion object {
        fun name(type: Type): String = type.typeName.replace("? extends ", "").replace("? super ", "")

        fun qualifier(annotations: Array<Annotation>): String? = annotations
            .firstOrNull { it.annotationClass.java.isAnnotationPresent(Qualifier::class.java) }
            ?.let { if (it is Named) it.value else it.annotationClass.java.simpleName }
    }
}
