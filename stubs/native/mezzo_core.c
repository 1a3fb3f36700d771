/*
 * Stand-in for the native library mezzo_core, the hub's native client, which can't be had.
 * Every JNI function hands its call to the stand-in hub in Java/Kotlin,
 * com.fenletor.stubs.hub.StandInHub.call(object, method, args), and converts the answer.
 * The functions after this head are written by gen_jni.py from the compiled external funs.
 */
#include <jni.h>

static jobjectArray new_args(JNIEnv *env, jsize size) {
    return (*env)->NewObjectArray(env, size, (*env)->FindClass(env, "java/lang/Object"), NULL);
}

static jobject call(JNIEnv *env, const char *object, const char *method, jobjectArray args) {
    jclass hub = (*env)->FindClass(env, "com/fenletor/stubs/hub/StandInHub");
    if (hub == NULL) return NULL;
    jmethodID id = (*env)->GetStaticMethodID(env, hub, "call",
        "(Ljava/lang/String;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
    if (id == NULL) return NULL;
    return (*env)->CallStaticObjectMethod(env, hub, id,
        (*env)->NewStringUTF(env, object), (*env)->NewStringUTF(env, method), args);
}

#define BOX(sig, ctype, boxClass) \
    static jobject box_##sig(JNIEnv *env, ctype value) { \
        jclass c = (*env)->FindClass(env, boxClass); \
        jmethodID m = (*env)->GetStaticMethodID(env, c, "valueOf", "(" #sig ")L" boxClass ";"); \
        return (*env)->CallStaticObjectMethod(env, c, m, value); \
    }

#define UNBOX(sig, ctype, boxClass, getter, Call) \
    static ctype unbox_##sig(JNIEnv *env, jobject value) { \
        if (value == NULL || (*env)->ExceptionCheck(env)) return (ctype) 0; \
        jmethodID m = (*env)->GetMethodID(env, (*env)->FindClass(env, boxClass), getter, "()" #sig); \
        return (*env)->Call(env, value, m); \
    }

BOX(I, jint, "java/lang/Integer") BOX(J, jlong, "java/lang/Long") BOX(Z, jboolean, "java/lang/Boolean")
BOX(D, jdouble, "java/lang/Double")

UNBOX(I, jint, "java/lang/Number", "intValue", CallIntMethod)
UNBOX(J, jlong, "java/lang/Number", "longValue", CallLongMethod)
UNBOX(Z, jboolean, "java/lang/Boolean", "booleanValue", CallBooleanMethod)

JNIEXPORT jlong JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_openDirectConnection(JNIEnv *env, jobject self, jobject a0, jint a1, jint a2, jobject a3) {
    jobjectArray args = new_args(env, 4);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    (*env)->SetObjectArrayElement(env, args, 2, box_I(env, a2));
    (*env)->SetObjectArrayElement(env, args, 3, a3);
    return unbox_J(env, call(env, "MezzoCore", "openDirectConnection", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_closeDirectConnection(JNIEnv *env, jobject self, jlong a0) {
    jobjectArray args = new_args(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    return unbox_I(env, call(env, "MezzoCore", "closeDirectConnection", args));
}

JNIEXPORT jlong JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_openRemoteConnection(JNIEnv *env, jobject self, jint a0, jobject a1, jobject a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, box_I(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    return unbox_J(env, call(env, "MezzoCore", "openRemoteConnection", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_closeRemoteConnection(JNIEnv *env, jobject self, jlong a0) {
    jobjectArray args = new_args(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    return unbox_I(env, call(env, "MezzoCore", "closeRemoteConnection", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_receive(JNIEnv *env, jobject self, jlong a0, jobject a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    return unbox_I(env, call(env, "MezzoCore", "receive", args));
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_searchDevices(JNIEnv *env, jobject self, jobject a0, jint a1, jint a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    (*env)->SetObjectArrayElement(env, args, 2, box_I(env, a2));
    return call(env, "MezzoCore", "searchDevices", args);
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_stopSearchHubDevices(JNIEnv *env, jobject self) {
    jobjectArray args = new_args(env, 0);
    return unbox_I(env, call(env, "MezzoCore", "stopSearchHubDevices", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_arm(JNIEnv *env, jobject self, jlong a0, jobject a1, jint a2, jint a3) {
    jobjectArray args = new_args(env, 4);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, box_I(env, a2));
    (*env)->SetObjectArrayElement(env, args, 3, box_I(env, a3));
    return unbox_I(env, call(env, "MezzoCore", "arm", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_getArmStatus(JNIEnv *env, jobject self, jlong a0) {
    jobjectArray args = new_args(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    return unbox_I(env, call(env, "MezzoCore", "getArmStatus", args));
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_getTimers(JNIEnv *env, jobject self, jlong a0) {
    jobjectArray args = new_args(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    return call(env, "MezzoCore", "getTimers", args);
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_setTimer(JNIEnv *env, jobject self, jlong a0, jobject a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    return unbox_I(env, call(env, "MezzoCore", "setTimer", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_resetTimer(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return unbox_I(env, call(env, "MezzoCore", "resetTimer", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_resetAllTimers(JNIEnv *env, jobject self, jlong a0) {
    jobjectArray args = new_args(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    return unbox_I(env, call(env, "MezzoCore", "resetAllTimers", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_startTimer(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return unbox_I(env, call(env, "MezzoCore", "startTimer", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_stopTimer(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return unbox_I(env, call(env, "MezzoCore", "stopTimer", args));
}

JNIEXPORT jlong JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_addGeofence(JNIEnv *env, jobject self, jlong a0, jobject a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    return unbox_J(env, call(env, "MezzoCore", "addGeofence", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_updateGeofence(JNIEnv *env, jobject self, jlong a0, jobject a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    return unbox_I(env, call(env, "MezzoCore", "updateGeofence", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_removeGeofence(JNIEnv *env, jobject self, jlong a0, jlong a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_J(env, a1));
    return unbox_I(env, call(env, "MezzoCore", "removeGeofence", args));
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_getGeofences(JNIEnv *env, jobject self, jlong a0) {
    jobjectArray args = new_args(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    return call(env, "MezzoCore", "getGeofences", args);
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_geofenceEntered(JNIEnv *env, jobject self, jlong a0, jlong a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_J(env, a1));
    return unbox_I(env, call(env, "MezzoCore", "geofenceEntered", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_geofenceExited(JNIEnv *env, jobject self, jlong a0, jlong a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_J(env, a1));
    return unbox_I(env, call(env, "MezzoCore", "geofenceExited", args));
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_getZwaveDevices(JNIEnv *env, jobject self, jlong a0) {
    jobjectArray args = new_args(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    return call(env, "MezzoCore", "getZwaveDevices", args);
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_getZwaveState(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return call(env, "MezzoCore", "getZwaveState", args);
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_setZwaveState(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    (*env)->SetObjectArrayElement(env, args, 2, box_I(env, a2));
    return call(env, "MezzoCore", "setZwaveState", args);
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_addZwaveDevice(JNIEnv *env, jobject self, jlong a0, jobject a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    return call(env, "MezzoCore", "addZwaveDevice", args);
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_excludeZwaveDevice(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return call(env, "MezzoCore", "excludeZwaveDevice", args);
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_cancelZwaveIncludeExclude(JNIEnv *env, jobject self, jlong a0) {
    jobjectArray args = new_args(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    return unbox_I(env, call(env, "MezzoCore", "cancelZwaveIncludeExclude", args));
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_getZwaveHomeId(JNIEnv *env, jobject self, jlong a0) {
    jobjectArray args = new_args(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    return call(env, "MezzoCore", "getZwaveHomeId", args);
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_getZwaveDevice(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return call(env, "MezzoCore", "getZwaveDevice", args);
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_updateZwaveDevice(JNIEnv *env, jobject self, jlong a0, jobject a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    return unbox_I(env, call(env, "MezzoCore", "updateZwaveDevice", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_updateZwaveSubDevice(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jobject a3, jint a4) {
    jobjectArray args = new_args(env, 5);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    (*env)->SetObjectArrayElement(env, args, 2, box_I(env, a2));
    (*env)->SetObjectArrayElement(env, args, 3, a3);
    (*env)->SetObjectArrayElement(env, args, 4, box_I(env, a4));
    return unbox_I(env, call(env, "MezzoCore", "updateZwaveSubDevice", args));
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_getZwaveSubDeviceState(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    (*env)->SetObjectArrayElement(env, args, 2, box_I(env, a2));
    return call(env, "MezzoCore", "getZwaveSubDeviceState", args);
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_setZwaveSubDeviceState(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jint a3, jint a4) {
    jobjectArray args = new_args(env, 5);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    (*env)->SetObjectArrayElement(env, args, 2, box_I(env, a2));
    (*env)->SetObjectArrayElement(env, args, 3, box_I(env, a3));
    (*env)->SetObjectArrayElement(env, args, 4, box_I(env, a4));
    return call(env, "MezzoCore", "setZwaveSubDeviceState", args);
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_getZwaveConfigParam(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    (*env)->SetObjectArrayElement(env, args, 2, box_I(env, a2));
    return call(env, "MezzoCore", "getZwaveConfigParam", args);
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_setZwaveConfigParam(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jint a3, jlong a4) {
    jobjectArray args = new_args(env, 5);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    (*env)->SetObjectArrayElement(env, args, 2, box_I(env, a2));
    (*env)->SetObjectArrayElement(env, args, 3, box_I(env, a3));
    (*env)->SetObjectArrayElement(env, args, 4, box_J(env, a4));
    return unbox_I(env, call(env, "MezzoCore", "setZwaveConfigParam", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_setZwaveConfigParamDefault(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    (*env)->SetObjectArrayElement(env, args, 2, box_I(env, a2));
    return unbox_I(env, call(env, "MezzoCore", "setZwaveConfigParamDefault", args));
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_getZwaveBatteryLevel(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return call(env, "MezzoCore", "getZwaveBatteryLevel", args);
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_getZwaveMeterValue(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    (*env)->SetObjectArrayElement(env, args, 2, box_I(env, a2));
    return call(env, "MezzoCore", "getZwaveMeterValue", args);
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_resetZwaveMeter(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return unbox_I(env, call(env, "MezzoCore", "resetZwaveMeter", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_addZwaveToAlarmSystem(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    (*env)->SetObjectArrayElement(env, args, 2, box_I(env, a2));
    return unbox_I(env, call(env, "MezzoCore", "addZwaveToAlarmSystem", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_removeZwaveFromAlarmSystem(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return unbox_I(env, call(env, "MezzoCore", "removeZwaveFromAlarmSystem", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_isZwaveDeviceFailed(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return unbox_I(env, call(env, "MezzoCore", "isZwaveDeviceFailed", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_removeFailedZwaveDevice(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return unbox_I(env, call(env, "MezzoCore", "removeFailedZwaveDevice", args));
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_replaceFailedZwaveDevice(JNIEnv *env, jobject self, jlong a0, jint a1, jobject a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    return call(env, "MezzoCore", "replaceFailedZwaveDevice", args);
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_forceZwaveInterview(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return unbox_I(env, call(env, "MezzoCore", "forceZwaveInterview", args));
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_getZwaveColorComponent(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    (*env)->SetObjectArrayElement(env, args, 2, box_I(env, a2));
    return call(env, "MezzoCore", "getZwaveColorComponent", args);
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_setZwaveColorComponent(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jint a3) {
    jobjectArray args = new_args(env, 4);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    (*env)->SetObjectArrayElement(env, args, 2, box_I(env, a2));
    (*env)->SetObjectArrayElement(env, args, 3, box_I(env, a3));
    return unbox_I(env, call(env, "MezzoCore", "setZwaveColorComponent", args));
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_getZwaveColorRgb(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return call(env, "MezzoCore", "getZwaveColorRgb", args);
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_setZwaveColorRgb(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jint a3, jint a4) {
    jobjectArray args = new_args(env, 5);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    (*env)->SetObjectArrayElement(env, args, 2, box_I(env, a2));
    (*env)->SetObjectArrayElement(env, args, 3, box_I(env, a3));
    (*env)->SetObjectArrayElement(env, args, 4, box_I(env, a4));
    return unbox_I(env, call(env, "MezzoCore", "setZwaveColorRgb", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_zwaveNeighborUpdate(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return unbox_I(env, call(env, "MezzoCore", "zwaveNeighborUpdate", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoCore_zwaveNetworkUpdate(JNIEnv *env, jobject self, jlong a0) {
    jobjectArray args = new_args(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    return unbox_I(env, call(env, "MezzoCore", "zwaveNetworkUpdate", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoFirmwareUpgrade_firmwareUpgrade(JNIEnv *env, jobject self, jobject a0, jint a1, jobject a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    return unbox_I(env, call(env, "MezzoFirmwareUpgrade", "firmwareUpgrade", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoFirmwareUpgrade_firmwareUpgradeWithStep(JNIEnv *env, jobject self, jobject a0, jint a1, jobject a2, jint a3) {
    jobjectArray args = new_args(env, 4);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    (*env)->SetObjectArrayElement(env, args, 3, box_I(env, a3));
    return unbox_I(env, call(env, "MezzoFirmwareUpgrade", "firmwareUpgradeWithStep", args));
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoFirmwareUpgrade_firmwareStatus(JNIEnv *env, jobject self) {
    jobjectArray args = new_args(env, 0);
    return call(env, "MezzoFirmwareUpgrade", "firmwareStatus", args);
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoFirmwareUpgrade_checkFirmwareVersion(JNIEnv *env, jobject self, jlong a0) {
    jobjectArray args = new_args(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    return unbox_I(env, call(env, "MezzoFirmwareUpgrade", "checkFirmwareVersion", args));
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoProgramOptions_getProgramOption(JNIEnv *env, jobject self, jlong a0, jint a1, jboolean a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    (*env)->SetObjectArrayElement(env, args, 2, box_Z(env, a2));
    return call(env, "MezzoProgramOptions", "getProgramOption", args);
}

JNIEXPORT jboolean JNICALL Java_com_fenletor_mezzo_1core_MezzoProgramOptions_setProgramOption(JNIEnv *env, jobject self, jlong a0, jint a1, jobject a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    return unbox_Z(env, call(env, "MezzoProgramOptions", "setProgramOption", args));
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoProgramOptions_getGroupPo(JNIEnv *env, jobject self, jlong a0, jint a1, jboolean a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    (*env)->SetObjectArrayElement(env, args, 2, box_Z(env, a2));
    return call(env, "MezzoProgramOptions", "getGroupPo", args);
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoRoomGroups_getHubRoomList(JNIEnv *env, jobject self, jlong a0) {
    jobjectArray args = new_args(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    return call(env, "MezzoRoomGroups", "getHubRoomList", args);
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoRoomGroups_getHubGroupList(JNIEnv *env, jobject self, jlong a0) {
    jobjectArray args = new_args(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    return call(env, "MezzoRoomGroups", "getHubGroupList", args);
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoRoomGroups_createRoom(JNIEnv *env, jobject self, jlong a0, jobject a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    return call(env, "MezzoRoomGroups", "createRoom", args);
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoRoomGroups_createGroup(JNIEnv *env, jobject self, jlong a0, jobject a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    return call(env, "MezzoRoomGroups", "createGroup", args);
}

JNIEXPORT jboolean JNICALL Java_com_fenletor_mezzo_1core_MezzoRoomGroups_updateRoom(JNIEnv *env, jobject self, jlong a0, jobject a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    return unbox_Z(env, call(env, "MezzoRoomGroups", "updateRoom", args));
}

JNIEXPORT jboolean JNICALL Java_com_fenletor_mezzo_1core_MezzoRoomGroups_updateGroup(JNIEnv *env, jobject self, jlong a0, jobject a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    return unbox_Z(env, call(env, "MezzoRoomGroups", "updateGroup", args));
}

JNIEXPORT jboolean JNICALL Java_com_fenletor_mezzo_1core_MezzoRoomGroups_deleteRoom(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return unbox_Z(env, call(env, "MezzoRoomGroups", "deleteRoom", args));
}

JNIEXPORT jboolean JNICALL Java_com_fenletor_mezzo_1core_MezzoRoomGroups_deleteGroup(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return unbox_Z(env, call(env, "MezzoRoomGroups", "deleteGroup", args));
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoScenes_getSceneList(JNIEnv *env, jobject self, jlong a0) {
    jobjectArray args = new_args(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    return call(env, "MezzoScenes", "getSceneList", args);
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoScenes_triggerScene(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return unbox_I(env, call(env, "MezzoScenes", "triggerScene", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoScenes_activateScene(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return unbox_I(env, call(env, "MezzoScenes", "activateScene", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoScenes_deactivateScene(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return unbox_I(env, call(env, "MezzoScenes", "deactivateScene", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoScenes_sceneForceTrigger(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return unbox_I(env, call(env, "MezzoScenes", "sceneForceTrigger", args));
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoScenes_getScene(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return call(env, "MezzoScenes", "getScene", args);
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoScenes_deleteScene(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return unbox_I(env, call(env, "MezzoScenes", "deleteScene", args));
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoScenes_addJsonScene(JNIEnv *env, jobject self, jlong a0, jobject a1, jobject a2, jobject a3) {
    jobjectArray args = new_args(env, 4);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    (*env)->SetObjectArrayElement(env, args, 3, a3);
    return call(env, "MezzoScenes", "addJsonScene", args);
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoScenes_updateJsonScene(JNIEnv *env, jobject self, jlong a0, jobject a1, jobject a2, jobject a3) {
    jobjectArray args = new_args(env, 4);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    (*env)->SetObjectArrayElement(env, args, 3, a3);
    return unbox_I(env, call(env, "MezzoScenes", "updateJsonScene", args));
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoScenes_getSceneStatus(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return call(env, "MezzoScenes", "getSceneStatus", args);
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoTimeLocation_setTime(JNIEnv *env, jobject self, jlong a0, jobject a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    return unbox_I(env, call(env, "MezzoTimeLocation", "setTime", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoTimeLocation_getTime(JNIEnv *env, jobject self, jlong a0, jobject a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    return unbox_I(env, call(env, "MezzoTimeLocation", "getTime", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoTimeLocation_setDaylightOff(JNIEnv *env, jobject self, jlong a0) {
    jobjectArray args = new_args(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    return unbox_I(env, call(env, "MezzoTimeLocation", "setDaylightOff", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoTimeLocation_setDaylightStart(JNIEnv *env, jobject self, jlong a0, jobject a1, jlong a2, jboolean a3) {
    jobjectArray args = new_args(env, 4);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, box_J(env, a2));
    (*env)->SetObjectArrayElement(env, args, 3, box_Z(env, a3));
    return unbox_I(env, call(env, "MezzoTimeLocation", "setDaylightStart", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoTimeLocation_setDaylightStop(JNIEnv *env, jobject self, jlong a0, jobject a1, jboolean a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, box_Z(env, a2));
    return unbox_I(env, call(env, "MezzoTimeLocation", "setDaylightStop", args));
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoTimeLocation_getDaylight(JNIEnv *env, jobject self, jlong a0) {
    jobjectArray args = new_args(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    return call(env, "MezzoTimeLocation", "getDaylight", args);
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoTimeLocation_setLocation(JNIEnv *env, jobject self, jlong a0, jdouble a1, jdouble a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_D(env, a1));
    (*env)->SetObjectArrayElement(env, args, 2, box_D(env, a2));
    return unbox_I(env, call(env, "MezzoTimeLocation", "setLocation", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoTimeLocation_getLocation(JNIEnv *env, jobject self, jlong a0, jobject a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    return unbox_I(env, call(env, "MezzoTimeLocation", "getLocation", args));
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoVirtualSwitches_setVirtualSwitch(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    (*env)->SetObjectArrayElement(env, args, 2, box_I(env, a2));
    return unbox_I(env, call(env, "MezzoVirtualSwitches", "setVirtualSwitch", args));
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoVirtualSwitches_getVirtualSwitchesWithQuantity(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return call(env, "MezzoVirtualSwitches", "getVirtualSwitchesWithQuantity", args);
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoWirelessDevices_getDevices(JNIEnv *env, jobject self, jlong a0) {
    jobjectArray args = new_args(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    return call(env, "MezzoWirelessDevices", "getDevices", args);
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoWirelessDevices_addWirelessDevice(JNIEnv *env, jobject self, jlong a0, jobject a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    return call(env, "MezzoWirelessDevices", "addWirelessDevice", args);
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoWirelessDevices_updateWirelessDevice(JNIEnv *env, jobject self, jlong a0, jobject a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    return call(env, "MezzoWirelessDevices", "updateWirelessDevice", args);
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoWirelessDevices_removeWirelessDevice(JNIEnv *env, jobject self, jlong a0, jobject a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    return unbox_I(env, call(env, "MezzoWirelessDevices", "removeWirelessDevice", args));
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoWirelessDevices_getUsers(JNIEnv *env, jobject self, jlong a0) {
    jobjectArray args = new_args(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    return call(env, "MezzoWirelessDevices", "getUsers", args);
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoWirelessDevices_getDeviceTypeByTXID(JNIEnv *env, jobject self, jobject a0) {
    jobjectArray args = new_args(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    return call(env, "MezzoWirelessDevices", "getDeviceTypeByTXID", args);
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoWirelessDevices_getSignalLevel(JNIEnv *env, jobject self, jlong a0, jint a1, jboolean a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    (*env)->SetObjectArrayElement(env, args, 2, box_Z(env, a2));
    return call(env, "MezzoWirelessDevices", "getSignalLevel", args);
}

JNIEXPORT jint JNICALL Java_com_fenletor_mezzo_1core_MezzoWirelessDevices_getUnsealStatus(JNIEnv *env, jobject self, jlong a0, jint a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, box_I(env, a1));
    return unbox_I(env, call(env, "MezzoWirelessDevices", "getUnsealStatus", args));
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_MezzoWirelessDevices_updateUser(JNIEnv *env, jobject self, jlong a0, jobject a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    return call(env, "MezzoWirelessDevices", "updateUser", args);
}

JNIEXPORT jobject JNICALL Java_com_fenletor_mezzo_1core_utils_SyncUtils_getCountersValue(JNIEnv *env, jobject self, jlong a0) {
    jobjectArray args = new_args(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, box_J(env, a0));
    return call(env, "SyncUtils", "getCountersValue", args);
}
