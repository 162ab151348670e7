/*
 * Stand-in for the native library "gosucoresdk" that com.game.gapi.entity.IAPDataEntity loads.
 * createSignatureFromJNI returns the lower-case hex SHA-256 digest of its six arguments joined in
 * order with '|' (a null argument counts as empty).
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static const uint32_t K[64] = {
    0x428a2f98, 0x71374491, 0xb5c0fbcf, 0xe9b5dba5, 0x3956c25b, 0x59f111f1, 0x923f82a4, 0xab1c5ed5,
    0xd807aa98, 0x12835b01, 0x243185be, 0x550c7dc3, 0x72be5d74, 0x80deb1fe, 0x9bdc06a7, 0xc19bf174,
    0xe49b69c1, 0xefbe4786, 0x0fc19dc6, 0x240ca1cc, 0x2de92c6f, 0x4a7484aa, 0x5cb0a9dc, 0x76f988da,
    0x983e5152, 0xa831c66d, 0xb00327c8, 0xbf597fc7, 0xc6e00bf3, 0xd5a79147, 0x06ca6351, 0x14292967,
    0x27b70a85, 0x2e1b2138, 0x4d2c6dfc, 0x53380d13, 0x650a7354, 0x766a0abb, 0x81c2c92e, 0x92722c85,
    0xa2bfe8a1, 0xa81a664b, 0xc24b8b70, 0xc76c51a3, 0xd192e819, 0xd6990624, 0xf40e3585, 0x106aa070,
    0x19a4c116, 0x1e376c08, 0x2748774c, 0x34b0bcb5, 0x391c0cb3, 0x4ed8aa4a, 0x5b9cca4f, 0x682e6ff3,
    0x748f82ee, 0x78a5636f, 0x84c87814, 0x8cc70208, 0x90befffa, 0xa4506ceb, 0xbef9a3f7, 0xc67178f2};

#define ROR(x, n) (((x) >> (n)) | ((x) << (32 - (n))))

static void block(uint32_t h[8], const unsigned char *p) {
    uint32_t w[64], a, b, c, d, e, f, g, k, t1, t2;
    int i;
    for (i = 0; i < 16; i++)
        w[i] = (uint32_t) p[4 * i] << 24 | (uint32_t) p[4 * i + 1] << 16 | (uint32_t) p[4 * i + 2] << 8 | p[4 * i + 3];
    for (i = 16; i < 64; i++)
        w[i] = w[i - 16] + (ROR(w[i - 15], 7) ^ ROR(w[i - 15], 18) ^ (w[i - 15] >> 3)) + w[i - 7]
               + (ROR(w[i - 2], 17) ^ ROR(w[i - 2], 19) ^ (w[i - 2] >> 10));
    a = h[0]; b = h[1]; c = h[2]; d = h[3]; e = h[4]; f = h[5]; g = h[6]; k = h[7];
    for (i = 0; i < 64; i++) {
        t1 = k + (ROR(e, 6) ^ ROR(e, 11) ^ ROR(e, 25)) + ((e & f) ^ (~e & g)) + K[i] + w[i];
        t2 = (ROR(a, 2) ^ ROR(a, 13) ^ ROR(a, 22)) + ((a & b) ^ (a & c) ^ (b & c));
        k = g; g = f; f = e; e = d + t1; d = c; c = b; b = a; a = t1 + t2;
    }
    h[0] += a; h[1] += b; h[2] += c; h[3] += d; h[4] += e; h[5] += f; h[6] += g; h[7] += k;
}

static void sha256_hex(const unsigned char *msg, size_t len, char out[65]) {
    uint32_t h[8] = {0x6a09e667, 0xbb67ae85, 0x3c6ef372, 0xa54ff53a, 0x510e527f, 0x9b05688c, 0x1f83d9ab, 0x5be0cd19};
    unsigned char tail[128];
    size_t i, rest = len % 64, tlen = rest < 56 ? 64 : 128;
    uint64_t bits = (uint64_t) len * 8;
    for (i = 0; i + 64 <= len; i += 64) block(h, msg + i);
    memset(tail, 0, sizeof tail);
    memcpy(tail, msg + len - rest, rest);
    tail[rest] = 0x80;
    for (i = 0; i < 8; i++) tail[tlen - 1 - i] = (unsigned char) (bits >> (8 * i));
    for (i = 0; i < tlen; i += 64) block(h, tail + i);
    for (i = 0; i < 8; i++) sprintf(out + 8 * i, "%08x", h[i]);
}

JNIEXPORT jstring JNICALL Java_com_game_gapi_entity_IAPDataEntity_createSignatureFromJNI(
        JNIEnv *env, jobject self, jstring p1, jstring p2, jstring p3, jstring p4, jstring p5, jstring p6) {
    jstring args[6] = {p1, p2, p3, p4, p5, p6};
    size_t len = 0, cap = 256;
    char *buf = malloc(cap), hex[65];
    int i;
    for (i = 0; i < 6; i++) {
        const char *s = args[i] ? (*env)->GetStringUTFChars(env, args[i], NULL) : "";
        size_t n = strlen(s);
        while (len + n + 2 > cap) buf = realloc(buf, cap *= 2);
        if (i > 0) buf[len++] = '|';
        memcpy(buf + len, s, n);
        len += n;
        if (args[i]) (*env)->ReleaseStringUTFChars(env, args[i], s);
    }
    sha256_hex((unsigned char *) buf, len, hex);
    free(buf);
    return (*env)->NewStringUTF(env, hex);
}
