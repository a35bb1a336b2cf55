/* Stand-in for the native side of the Mono for Android runtime: Runtime.register binds each listed n_
 * method here through RegisterNatives, to the function for its signature's shape, which boxes the
 * arguments, hands the call to Runtime.invoke and returns the managed handler's answer. */
#include <jni.h>
#include <string.h>

static jclass runtime;
static jmethodID invoke, invokeBoolean;

static jobjectArray box (JNIEnv *env, int n, jobject a, jobject b, jobject c)
{
	jobject all[] = { a, b, c };
	jobjectArray args = (*env)->NewObjectArray (env, n, (*env)->FindClass (env, "java/lang/Object"), NULL);
	for (int i = 0; args && i < n; i++)
		(*env)->SetObjectArrayElement (env, args, i, all[i]);
	return args;
}

static jobject object (JNIEnv *env, jobject self, int n, jobject a, jobject b, jobject c)
{
	jobjectArray args = box (env, n, a, b, c);
	return args ? (*env)->CallStaticObjectMethod (env, runtime, invoke, self, args) : NULL;
}

static jboolean boolean (JNIEnv *env, jobject self, int n, jobject a, jobject b, jobject c)
{
	jobjectArray args = box (env, n, a, b, c);
	return args ? (*env)->CallStaticBooleanMethod (env, runtime, invokeBoolean, self, args) : JNI_FALSE;
}

static void v (JNIEnv *env, jobject self) { object (env, self, 0, NULL, NULL, NULL); }
static void v_l (JNIEnv *env, jobject self, jobject a) { object (env, self, 1, a, NULL, NULL); }
static void v_ll (JNIEnv *env, jobject self, jobject a, jobject b) { object (env, self, 2, a, b, NULL); }
static jobject l (JNIEnv *env, jobject self) { return object (env, self, 0, NULL, NULL, NULL); }
static jboolean z_l (JNIEnv *env, jobject self, jobject a) { return boolean (env, self, 1, a, NULL, NULL); }
static jboolean z_lll (JNIEnv *env, jobject self, jobject a, jobject b, jobject c) { return boolean (env, self, 3, a, b, c); }

static void v_li (JNIEnv *env, jobject self, jobject a, jint i)
{
	jclass integer = (*env)->FindClass (env, "java/lang/Integer");
	jobject b = (*env)->CallStaticObjectMethod (env, integer, (*env)->GetStaticMethodID (env, integer, "valueOf", "(I)Ljava/lang/Integer;"), i);
	if (!(*env)->ExceptionCheck (env))
		object (env, self, 2, a, b, NULL);
}

static const struct { const char *shape; void *fn; } shapes[] = {
	{ "()V", v }, { "(L)V", v_l }, { "(LL)V", v_ll }, { "(LI)V", v_li }, { "()L", l }, { "(L)Z", z_l }, { "(LLL)Z", z_lll },
};

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass cls, jclass target, jstring name, jstring sig, jstring shape)
{
	if (!runtime) {
		runtime = (*env)->NewGlobalRef (env, cls);
		invoke = (*env)->GetStaticMethodID (env, cls, "invoke", "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
		invokeBoolean = (*env)->GetStaticMethodID (env, cls, "invokeBoolean", "(Ljava/lang/Object;[Ljava/lang/Object;)Z");
	}
	const char *s = (*env)->GetStringUTFChars (env, shape, NULL);
	JNINativeMethod method = { (char *) (*env)->GetStringUTFChars (env, name, NULL), (char *) (*env)->GetStringUTFChars (env, sig, NULL), NULL };
	for (size_t i = 0; i < sizeof shapes / sizeof shapes[0]; i++)
		if (!strcmp (s, shapes[i].shape))
			method.fnPtr = shapes[i].fn;
	if (method.fnPtr)
		(*env)->RegisterNatives (env, target, &method, 1);
	else
		(*env)->ThrowNew (env, (*env)->FindClass (env, "java/lang/UnsupportedOperationException"), s);
	(*env)->ReleaseStringUTFChars (env, name, method.name);
	(*env)->ReleaseStringUTFChars (env, sig, method.signature);
	(*env)->ReleaseStringUTFChars (env, shape, s);
}
