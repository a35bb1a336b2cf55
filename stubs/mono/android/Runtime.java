// Stand-in for the Mono for Android runtime: register binds each listed n_ method, through JNI
// RegisterNatives in libmonodroid (stubs/monodroid.c), to the managed handler named on its line.
// Whoever plays the managed app supplies those handlers in handlers.
package mono.android;

public class Runtime
{
	/** The managed handlers, keyed "managed type:handler"; each takes the Java instance and the call's arguments. */
	public static final java.util.Map<java.lang.String, java.util.function.BiFunction<java.lang.Object, java.lang.Object[], java.lang.Object>> handlers = new java.util.concurrent.ConcurrentHashMap<> ();

	// "Java class.n_method" to the "managed type:handler" its line names
	static final java.util.Map<java.lang.String, java.lang.String> bound = new java.util.concurrent.ConcurrentHashMap<> ();

	static {
		java.lang.System.loadLibrary ("monodroid");
	}

	/**
	 * In Mono for Android, register is a native method that passes the list to the managed
	 * runtime; here it binds through bind and maps each method to a managedType:handler key for
	 * the handlers map.
	 */
	public static void register (java.lang.String managedType, java.lang.Class nativeClass, java.lang.String methods)
	{
		for (java.lang.String line : methods.split ("\n")) {
			if (line.isEmpty ())
				continue;
			java.lang.String[] part = line.split (":");
			bind (nativeClass, part[0], part[1], part[1].replaceAll ("L[^;]*;", "L"));
			bound.put (nativeClass.getName () + "." + part[0], managedType + ":" + part[2]);
		}
	}

	// Binds nativeClass's native method to libmonodroid's function for the signature's shape
	private static native void bind (java.lang.Class nativeClass, java.lang.String name, java.lang.String sig, java.lang.String shape);

	// Called by the bound functions: the n_ method that called is the first frame below this class
	static java.lang.Object invoke (java.lang.Object instance, java.lang.Object[] args)
	{
		java.lang.StackWalker.StackFrame caller = java.lang.StackWalker.getInstance ()
			.walk (frames -> frames.filter (f -> !f.getClassName ().equals (Runtime.class.getName ())).findFirst ()).get ();
		java.lang.String method = caller.getClassName () + "." + caller.getMethodName ();
		if (TypeManager.peer (instance) == null)
			throw new java.lang.IllegalStateException (method + ": " + instance.getClass ().getName () + " has no managed peer");
		java.lang.String name = bound.get (method);
		java.util.function.BiFunction<java.lang.Object, java.lang.Object[], java.lang.Object> handler = handlers.get (name);
		if (handler == null)
			throw new java.lang.IllegalStateException (method + ": no managed handler " + name);
		return handler.apply (instance, args);
	}

	static boolean invokeBoolean (java.lang.Object instance, java.lang.Object[] args)
	{
		return (java.lang.Boolean) invoke (instance, args);
	}
}
