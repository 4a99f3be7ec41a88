package com.belterix.xdwl;

/**
 * The body of a request to the maker's API; requests with fields of their own extend it.
 */
public class BaseDto {
}
