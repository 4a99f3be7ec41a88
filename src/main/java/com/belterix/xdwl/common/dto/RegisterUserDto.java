/*
 * Gson writes both private fields into the register request's JSON body under the names name and
 * pwd.
 */
package com.belterix.xdwl.common.dto;

import com.belterix.xdwl.BaseDto;

public class RegisterUserDto extends BaseDto {
    private final String name;
    private final String pwd;

    public RegisterUserDto(String name, String pwd) {
        this.name = name;
        this.pwd = pwd;
    }
}
