package com.dorsafen.talrezo.echargingsdk

import dagger.Binds
import dagger.Provides
import java.lang.reflect.Constructor
import java.lang.reflect.Executable
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Qualifier
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassVisitor
import org.objectweb.asm.MethodVisitor
import org.objectweb.asm.Opcodes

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
                bindings[Key(name(method.genericReturnType), qualifiers(method).first)] = method
            }
        }
    }

    inline fun <reified T> get(qualifier: String? = null): T = get(Key(name(T::class.java), qualifier), T::class.java) as T

    fun get(key: Key, consumer: Class<*>): Any = synchronized(this) {
        given(key, consumer) ?: instances[key] ?: try {
            make(key).also { instances[key] = it }
        } catch (failure: IllegalStateException) {
            throw IllegalStateException("${failure.message}\n  for ${consumer.name}", failure.takeIf { it.message == null })
        }
    }

    /** A new instance each time, as a view model is. */
    inline fun <reified T> fresh(): T = make(Key(name(T::class.java), null)) as T

    fun make(key: Key): Any {
        val binding = bindings[key]
        if (binding != null) {
            val arguments = arguments(binding)
            if (binding.isAnnotationPresent(Binds::class.java)) return arguments.single()
            binding.isAccessible = true
            val module = if (Modifier.isStatic(binding.modifiers)) null else binding.declaringClass.getDeclaredField("INSTANCE").get(null)
            return binding.invoke(module, *arguments)
        }
        check(key.qualifier == null) { "nothing provides @${key.qualifier} ${key.type}" }
        val type = Class.forName(key.type)
        val constructor = type.declaredConstructors.singleOrNull { it.isAnnotationPresent(Inject::class.java) }
            ?: error("nothing provides ${key.type}")
        constructor.isAccessible = true
        return constructor.newInstance(*arguments(constructor))
    }

    private fun arguments(member: Executable): Array<Any> {
        val qualifiers = qualifiers(member).second
        return Array(member.parameterCount) { argument(member.genericParameterTypes[it], qualifiers[it], member.declaringClass) }
    }

    private fun argument(type: Type, qualifier: String?, consumer: Class<*>): Any {
        val raw = (type as? ParameterizedType)?.rawType
        val element = { Key(name((type as ParameterizedType).actualTypeArguments.first()), qualifier) }
        return when (raw) {
            dagger.Lazy::class.java -> dagger.Lazy { get(element(), consumer) }
            javax.inject.Provider::class.java -> javax.inject.Provider { get(element(), consumer) }
            dagger.internal.Provider::class.java -> dagger.internal.Provider { get(element(), consumer) }
            else -> get(Key(name(type), qualifier), consumer)
        }
    }

    companion object {
        fun name(type: Type): String = type.typeName.replace("? extends ", "").replace("? super ", "")

        /**
         * The qualifier of [member] and of each of its parameters. The tree's qualifiers keep to the class file
         * (BINARY retention) where reflection does not see them, so they are read from there.
         */
        fun qualifiers(member: Executable): Pair<String?, Array<String?>> {
            val owner = member.declaringClass
            val descriptor = if (member is Constructor<*>) org.objectweb.asm.Type.getConstructorDescriptor(member)
            else org.objectweb.asm.Type.getMethodDescriptor(member as Method)
            val name = if (member is Constructor<*>) "<init>" else member.name
            val parameters = arrayOfNulls<String>(member.parameterCount)
            var own: String? = null
            val qualifier = { annotation: String ->
                Class.forName(org.objectweb.asm.Type.getType(annotation).className, false, owner.classLoader)
                    .takeIf { it.isAnnotationPresent(Qualifier::class.java) }?.simpleName
            }
            val bytes = owner.classLoader.getResourceAsStream(owner.name.replace('.', '/') + ".class")!!.use { it.readBytes() }
            ClassReader(bytes).accept(object : ClassVisitor(Opcodes.ASM9) {
                override fun visitMethod(access: Int, method: String, desc: String, signature: String?, exceptions: Array<String>?) =
                    if (method != name || desc != descriptor) null else object : MethodVisitor(Opcodes.ASM9) {
                        override fun visitAnnotation(annotation: String, visible: Boolean) =
                            null.also { qualifier(annotation)?.let { own = it } }

                        override fun visitParameterAnnotation(parameter: Int, annotation: String, visible: Boolean) =
                            null.also { qualifier(annotation)?.let { parameters[parameter] = it } }
                    }
            }, ClassReader.SKIP_CODE)
            return own to parameters
        }
    }
}
