package com.ld.xhbtea.response;

/**
 * No caller reads the reply (Flag, Desc), so Gson keeps none of it.
 */
public class SavedABCUserIdResponse {
}
