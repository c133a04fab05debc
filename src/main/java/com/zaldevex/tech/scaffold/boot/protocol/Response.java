package com.zaldevex.tech.scaffold.boot.protocol;

/**
 * <p>Desc: 统一返回结果
 */
public interface Response {

}
