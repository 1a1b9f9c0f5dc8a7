/*
 * Stand-in for the game's native engine (libslotscity), which is not rebuilt here.
 * It holds JniJavaHelper's three natives; each writes what it received to android.util.Log.
 */
#include <jni.h>
#include <stdio.h>

static void logLine(JNIEnv *env, const char *line)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "engine"), (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_synovik_slotscity_JniJavaHelper_setStatusNo(JNIEnv *env, jclass cls, jint nStatus)
{
    char line[64];
    snprintf(line, sizeof line, "setStatusNo %d", (int) nStatus);
    logLine(env, line);
}

JNIEXPORT void JNICALL Java_com_synovik_slotscity_JniJavaHelper_AddItemToPlayer(JNIEnv *env, jclass cls, jint nItemType, jint nItemNo)
{
    char line[64];
    snprintf(line, sizeof line, "AddItemToPlayer %d %d", (int) nItemType, (int) nItemNo);
    logLine(env, line);
}

JNIEXPORT void JNICALL Java_com_synovik_slotscity_JniJavaHelper_setPackageName(JNIEnv *env, jclass cls, jstring packageName)
{
    char line[256];
    const char *name = (*env)->GetStringUTFChars(env, packageName, NULL);
    snprintf(line, sizeof line, "setPackageName %s", name);
    (*env)->ReleaseStringUTFChars(env, packageName, name);
    logLine(env, line);
}
