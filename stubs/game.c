/*
 * Stand-in for the native library "game", the game's OpenGL engine, which is not part of this
 * project and not rebuilt here. Each native of com.game.jnia.GL10JNILib prints its name and
 * arguments through Java's System.out and does nothing else.
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *line)
{
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jfieldID field = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
	jobject out = (*env)->GetStaticObjectField(env, system, field);
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out),
		"println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

#define NATIVE(name) JNIEXPORT void JNICALL Java_com_game_jnia_GL10JNILib_##name
#define PLAIN(name) NATIVE(name)(JNIEnv *env, jclass c) { say(env, #name); }
#define POINT(name) NATIVE(name)(JNIEnv *env, jclass c, jfloat x, jfloat y) \
	{ char line[64]; snprintf(line, sizeof line, #name " %.1f %.1f", x, y); say(env, line); }

PLAIN(init)
PLAIN(paint)
PLAIN(Destroy)
PLAIN(buyGem)
PLAIN(buyMagic)
PLAIN(buyExp)
PLAIN(onPause)
PLAIN(onResume)
POINT(TouchDown)
POINT(TouchMove)
POINT(TouchUp)

NATIVE(resize)(JNIEnv *env, jclass c, jint w, jint h)
{
	char line[64];
	snprintf(line, sizeof line, "resize %d %d", (int) w, (int) h);
	say(env, line);
}

NATIVE(buyRole)(JNIEnv *env, jclass c, jint type)
{
	char line[64];
	snprintf(line, sizeof line, "buyRole %d", (int) type);
	say(env, line);
}
