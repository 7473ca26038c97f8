// Replacement for the B4A JavaObject library: calls a method of the wrapped object (or a static one of the wrapped Class).
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JavaObject extends AbsObjectWrapper<Object> {
	public void InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
	}

	/** The first public method of that name and arity whose parameters accept args (a boxed value fits its primitive, null any reference). */
	public Object RunMethod(String name, Object[] args) throws Exception {
		Object o = getObject();
		Object target = o instanceof Class ? null : o;
		Object[] a = args == null ? new Object[0] : args;
		for (Method m : (target == null ? (Class<?>) o : o.getClass()).getMethods()) {
			if (!m.getName().equals(name) || !accepts(m.getParameterTypes(), a))
				continue;
			if (!Modifier.isPublic(m.getDeclaringClass().getModifiers()))
				m.setAccessible(true);
			try {
				return m.invoke(target, a);
			} catch (InvocationTargetException e) {
				throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
			}
		}
		throw new NoSuchMethodException(name);
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(name, args));
		return jo;
	}

	private static boolean accepts(Class<?>[] params, Object[] args) {
		if (params.length != args.length)
			return false;
		for (int i = 0; i < params.length; i++) {
			Class<?> p = params[i];
			if (args[i] == null ? p.isPrimitive() : !(p.isPrimitive() ? MethodType.methodType(p).wrap().returnType() == args[i].getClass() : p.isInstance(args[i])))
				return false;
		}
		return true;
	}
}
