package com.zaldevex.tech.scaffold.boot.protocol;

/**
 * <p>Desc: 请求
 */
public interface Request {

}
