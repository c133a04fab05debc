/*
 * Lists encryption types, with AES as the single constant.
 */
package com.zaldevex.tech.scaffold.boot.util.security;

/**
 * <p>Desc: 加密类型
 */
public enum CryptoType {

    AES;

}
