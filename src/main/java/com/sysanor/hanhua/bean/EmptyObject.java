/*
 * Class with no members, usable where a type is needed but no data is carried.
 */
package com.sysanor.hanhua.bean;

public class EmptyObject {}
