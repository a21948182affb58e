/*
 * Declares an empty constants holder with no members.
 */
package com.prinetec.www.codes.utils.value;

public class SPConstants {
}
