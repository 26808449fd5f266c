/*
 * Empty interface with no members, so implementers have nothing to provide.
 */
package com.telrelix.gamecenter.sdk.offline.log;

public interface LogParam {
}
