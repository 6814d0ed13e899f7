/*
 * Holds the standard Base64 alphabet and its '=' padding character for this package.
 */
package com.zenreria.app.hzkjhg.utlis;

class Shared {
    static String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    static char pad = '=';
}
