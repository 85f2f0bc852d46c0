#include <jni.h>

/* The server's URLs for BaseFragment. SERVER_URL comes from the Maven build setting server.url:
   gcc -DSERVER_URL="\"http://host:port/\"" (a C string literal ending in "/"). */
#ifndef SERVER_URL
#error "SERVER_URL must be defined at build time"
#endif

#define SERVER_PATH(name, path) \
    JNIEXPORT jstring JNICALL Java_com_belnebex_guru_fragments_BaseFragment_##name(JNIEnv *env, jobject thiz) { \
        (void) thiz; \
        return (*env)->NewStringUTF(env, SERVER_URL path); \
    }

SERVER_PATH(baseURL, "api/")
SERVER_PATH(baseURLReg, "reg/")
SERVER_PATH(imageURL, "images/")
SERVER_PATH(teamURL, "teams/")
