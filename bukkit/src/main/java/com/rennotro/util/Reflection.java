/*
 * Looks up fields and methods by name on a class and its superclasses, making each member it finds
 * accessible before use. getFieldValue and getMethod try the exact name, and for methods the exact
 * parameter types, at each level from the starting class up to Object. invokeStatic and
 * invokeDynamic both go through invoke, which scans every declared method at each level. It calls
 * the first method whose name matches and whose parameters accept the arguments, as judged by
 * accepts.
 */
package com.rennotro.util;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches declared members up the class chain, non-public ones included. A member that is missing
 * or fails surfaces as IllegalArgumentException.
 */
public class Reflection {

    public static Object getFieldValue(Object object, String name) {
        // Starts at the runtime class, so a field declared lower down hides one of the same name
        // further up; the first level that declares it wins.
        for(Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                // Needed to read private and protected fields.
                field.setAccessible(true);
                return field.get(object);
            } catch(NoSuchFieldException ex) {
                // look in the superclass
            } catch(IllegalAccessException ex) {
                // An access failure ends the search instead of moving on to the superclass.
                throw new IllegalArgumentException(ex);
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + object.getClass());
    }

    public static Method getMethod(Class<?> type, String name, Class<?>[] paramTypes) {
        for(Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, paramTypes);
                method.setAccessible(true);
                return method;
            } catch(NoSuchMethodException ex) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("No method " + name + " in " + type);
    }

    public static Object invokeStatic(Class<?> type, String name, Object... args) {
        // A null target is what Method.invoke takes for a static method.
        return invoke(type, null, name, args);
    }

    public static Object invokeDynamic(Object object, String name, Object... args) {
        // The search starts at the runtime class of the object, so a subclass's method is found
        // before a superclass method of the same name.
        return invoke(object.getClass(), object, name, args);
    }

    /**
     * Calls the first method of that name whose parameters take the arguments; a primitive
     * parameter takes its boxed argument.
     */
    private static Object invoke(Class<?> type, Object object, String name, Object[] args) {
        for(Class<?> c = type; c != null; c = c.getSuperclass()) {
            // getDeclaredMethods returns methods in no set order, so when two overloads both
            // accept the arguments, which one runs is not fixed.
            for(Method method : c.getDeclaredMethods()) {
                if(method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                    try {
                        method.setAccessible(true);
                        // A throw from the called method arrives wrapped in
                        // InvocationTargetException and ends up as the cause of the
                        // IllegalArgumentException.
                        return method.invoke(object, args);
                    } catch(IllegalAccessException | InvocationTargetException ex) {
                        throw new IllegalArgumentException(ex);
                    }
                }
            }
        }
        throw new IllegalArgumentException("No method " + name + " in " + type + " takes the arguments given");
    }

    private static boolean accepts(Class<?>[] paramTypes, Object[] args) {
        // Counts must match exactly, so a varargs method needs its array passed as a single
        // argument.
        if(paramTypes.length != args.length) {
            return false;
        }
        for(int i = 0; i < args.length; i++) {
            // wrap maps a primitive type to its box and leaves other types as they are; int
            // becomes Integer, so an Integer argument fits an int parameter, but a long parameter
            // refuses it because no widening is done.
            Class<?> boxed = MethodType.methodType(paramTypes[i]).wrap().returnType();
            // A null argument fits any reference parameter but no primitive one.
            if(args[i] == null ? paramTypes[i].isPrimitive() : !boxed.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

}
