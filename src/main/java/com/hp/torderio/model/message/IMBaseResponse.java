/*
 * Holds an int code and an erros text. The fields are public and also reachable through getters
 * and setters, so both paths read and write the same state.
 */
package com.hp.torderio.model.message;

/**
 * IM统一数据
 */
public class IMBaseResponse {
    public int code;
    public String erros;

    public int getCode() {
        return code;
    }

    public String getErros() {
        return erros;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErros(String erros) {
        this.erros = erros;
    }
}
