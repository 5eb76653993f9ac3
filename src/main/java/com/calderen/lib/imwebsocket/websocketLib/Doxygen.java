/*
 * Declares an empty package-private abstract class with no members or behavior.
 */
package com.calderen.lib.imwebsocket.websocketLib;

abstract class Doxygen
{
}
