/*
 * Stand-in for gojni, the native library of the gomobile-bound Greenledger Go package "bridge".
 * It implements the native members of bridge.Bridge and bridge.GreenledgerStatus and nothing else.
 * No ledger is reachable here: the node's address is drawn at init and stays for the process, its
 * status says it is not connected, and a telemetry token is the SHA-256 of the telemetry text.
 * GreenledgerStatus fields live here, per reference number, as they live on the Go side.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/random.h>

static char node_address[sizeof "green1" + 24];

static const char *const HEX = "0123456789abcdef";

static void to_hex(const unsigned char *bytes, int n, char *out) {
    for (int i = 0; i < n; i++) {
        out[2 * i] = HEX[bytes[i] >> 4];
        out[2 * i + 1] = HEX[bytes[i] & 15];
    }
    out[2 * n] = '\0';
}

JNIEXPORT void JNICALL Java_bridge_Bridge__1init(JNIEnv *env, jclass cls) {
    unsigned char bytes[12];
    if (getrandom(bytes, sizeof bytes, 0) != sizeof bytes) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"),
                         "no random bytes for the node address");
        return;
    }
    strcpy(node_address, "green1");
    to_hex(bytes, sizeof bytes, node_address + strlen("green1"));
}

JNIEXPORT jstring JNICALL Java_bridge_Bridge_getNodeAddress(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, node_address);
}

JNIEXPORT jstring JNICALL Java_bridge_Bridge_getStatus(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "not connected: no ledger reachable");
}

JNIEXPORT jstring JNICALL Java_bridge_Bridge_tokenizeTelemetry(JNIEnv *env, jclass cls, jstring telemetry) {
    if (telemetry == NULL || (*env)->GetStringLength(env, telemetry) == 0) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/Exception"), "telemetry is empty");
        return NULL;
    }
    jclass string_class = (*env)->GetObjectClass(env, telemetry);
    jmethodID get_bytes = (*env)->GetMethodID(env, string_class, "getBytes", "(Ljava/lang/String;)[B");
    jobject data = (*env)->CallObjectMethod(env, telemetry, get_bytes, (*env)->NewStringUTF(env, "UTF-8"));
    jclass md_class = (*env)->FindClass(env, "java/security/MessageDigest");
    jmethodID get_instance = (*env)->GetStaticMethodID(env, md_class, "getInstance",
                                                       "(Ljava/lang/String;)Ljava/security/MessageDigest;");
    jobject md = (*env)->CallStaticObjectMethod(env, md_class, get_instance, (*env)->NewStringUTF(env, "SHA-256"));
    jmethodID digest = (*env)->GetMethodID(env, md_class, "digest", "([B)[B");
    jbyteArray hash = (*env)->CallObjectMethod(env, md, digest, data);
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }
    unsigned char bytes[32];
    char hex[65];
    (*env)->GetByteArrayRegion(env, hash, 0, sizeof bytes, (jbyte *) bytes);
    to_hex(bytes, sizeof bytes, hex);
    return (*env)->NewStringUTF(env, hex);
}

struct status {
    jboolean connected;
    char *address;
    jlong assets;
};

static struct status *statuses;
static int status_count, status_capacity;
static pthread_mutex_t statuses_lock = PTHREAD_MUTEX_INITIALIZER;

JNIEXPORT jint JNICALL Java_bridge_GreenledgerStatus__1_1New(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&statuses_lock);
    if (status_count == status_capacity) {
        status_capacity = status_capacity ? 2 * status_capacity : 16;
        statuses = realloc(statuses, status_capacity * sizeof *statuses);
    }
    statuses[status_count] = (struct status) {JNI_FALSE, NULL, 0};
    jint refnum = ++status_count;
    pthread_mutex_unlock(&statuses_lock);
    return refnum;
}

/* Locks the table and returns the proxy's entry; unlock() ends the access. */
static struct status *lock(JNIEnv *env, jobject self) {
    jfieldID refnum = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "refnum", "I");
    jint index = (*env)->GetIntField(env, self, refnum) - 1;
    pthread_mutex_lock(&statuses_lock);
    return &statuses[index];
}

static void unlock(void) {
    pthread_mutex_unlock(&statuses_lock);
}

JNIEXPORT jstring JNICALL Java_bridge_GreenledgerStatus_getAddress(JNIEnv *env, jobject self) {
    struct status *s = lock(env, self);
    jstring address = (*env)->NewStringUTF(env, s->address ? s->address : "");
    unlock();
    return address;
}

JNIEXPORT jlong JNICALL Java_bridge_GreenledgerStatus_getAssets(JNIEnv *env, jobject self) {
    jlong assets = lock(env, self)->assets;
    unlock();
    return assets;
}

JNIEXPORT jboolean JNICALL Java_bridge_GreenledgerStatus_getConnected(JNIEnv *env, jobject self) {
    jboolean connected = lock(env, self)->connected;
    unlock();
    return connected;
}

JNIEXPORT void JNICALL Java_bridge_GreenledgerStatus_setAddress(JNIEnv *env, jobject self, jstring v) {
    /* A Go string is never nil: null arrives as "". */
    const char *chars = v ? (*env)->GetStringUTFChars(env, v, NULL) : "";
    char *copy = strdup(chars);
    if (v) {
        (*env)->ReleaseStringUTFChars(env, v, chars);
    }
    struct status *s = lock(env, self);
    free(s->address);
    s->address = copy;
    unlock();
}

JNIEXPORT void JNICALL Java_bridge_GreenledgerStatus_setAssets(JNIEnv *env, jobject self, jlong v) {
    lock(env, self)->assets = v;
    unlock();
}

JNIEXPORT void JNICALL Java_bridge_GreenledgerStatus_setConnected(JNIEnv *env, jobject self, jboolean v) {
    lock(env, self)->connected = v;
    unlock();
}
