// Replacement for the B4A Reflection library: Java reflection on Target, with B4A's type names.
package anywheresoftware.b4a.agraham.reflection;

import android.app.Activity;
import android.content.Context;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public class Reflection {
	private static final HashMap<String, Class<?>> primitives = new HashMap<String, Class<?>>();
	static {
		for (Class<?> c : new Class<?>[] {int.class, long.class, float.class, double.class, boolean.class, short.class, byte.class, char.class})
			primitives.put("java.lang." + c.getName(), c);
	}

	public Object Target;

	public Context GetContext(BA ba) {
		return ba.context;
	}

	public Activity GetActivity(BA ba) {
		BA a = GetActivityBA(ba);
		return a == null ? null : a.activity;
	}

	/** The BA of the process's current activity (null when none is shown). */
	public BA GetActivityBA(BA ba) {
		if (ba.activity != null)
			return ba;
		return ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
	}

	public Object RunMethod(String method) throws Exception {
		return invoke(Target.getClass(), Target, method, new Object[0], new String[0]);
	}

	public Object RunMethod2(String method, String arg, String type) throws Exception {
		return RunMethod4(method, new Object[] {fromString(arg, type)}, new String[] {type});
	}

	public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
		return RunMethod4(method, new Object[] {fromString(arg1, type1), fromString(arg2, type2)}, new String[] {type1, type2});
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		return invoke(Target.getClass(), Target, method, args, types);
	}

	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		return invoke(Class.forName(className), null, method, args == null ? new Object[0] : args, types == null ? new String[0] : types);
	}

	public Object GetField(String field) throws Exception {
		return field(Target.getClass(), field).get(Target);
	}

	public Object GetStaticField(String className, String field) throws Exception {
		return field(Class.forName(className), field).get(null);
	}

	public Object CreateObject(String className) throws Exception {
		return Class.forName(className).getConstructor().newInstance();
	}

	public Object CreateObject2(String className, Object[] args, String[] types) throws Exception {
		try {
			return Class.forName(className).getConstructor(classes(types)).newInstance(args);
		} catch (InvocationTargetException e) {
			throw cause(e);
		}
	}

	private static Class<?> type(String name) throws ClassNotFoundException {
		Class<?> c = primitives.get(name);
		return c != null ? c : Class.forName(name);
	}

	private static Class<?>[] classes(String[] types) throws ClassNotFoundException {
		Class<?>[] cs = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			cs[i] = type(types[i]);
		return cs;
	}

	/** A string argument in the parameter's type: primitives parsed, enums by name, anything else kept. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object fromString(String s, String typeName) throws ClassNotFoundException {
		Class<?> t = type(typeName);
		if (t == int.class) return Integer.parseInt(s);
		if (t == long.class) return Long.parseLong(s);
		if (t == float.class) return Float.parseFloat(s);
		if (t == double.class) return Double.parseDouble(s);
		if (t == boolean.class) return Boolean.parseBoolean(s);
		if (t == short.class) return Short.parseShort(s);
		if (t == byte.class) return Byte.parseByte(s);
		if (t == char.class) return s.charAt(0);
		if (t.isEnum()) return Enum.valueOf((Class) t, s);
		return s;
	}

	/** A public method first (made accessible when its class is not public), then a declared one up the hierarchy. */
	private static Object invoke(Class<?> cls, Object target, String name, Object[] args, String[] types) throws Exception {
		Class<?>[] params = classes(types);
		Method m;
		try {
			m = cls.getMethod(name, params);
			if (!Modifier.isPublic(m.getDeclaringClass().getModifiers()))
				m.setAccessible(true);
		} catch (NoSuchMethodException e) {
			m = null;
			for (Class<?> k = cls; k != null && m == null; k = k.getSuperclass()) {
				try {
					m = k.getDeclaredMethod(name, params);
				} catch (NoSuchMethodException e2) {
				}
			}
			if (m == null)
				throw e;
			m.setAccessible(true);
		}
		try {
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw cause(e);
		}
	}

	private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
		for (Class<?> k = cls; k != null; k = k.getSuperclass()) {
			try {
				Field f = k.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
			}
		}
		throw new NoSuchFieldException(name);
	}

	private static Exception cause(InvocationTargetException e) {
		return e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
	}
}
