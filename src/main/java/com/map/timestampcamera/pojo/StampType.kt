/*
 * Closed set of four singleton stamp kinds, so `when` checks can be exhaustive.
 */
package com.map.timestampcamera.pojo

sealed class StampType {
    object TimeStamp : StampType()
    object SignatureStamp : StampType()
    object LocationStamp : StampType()
    object LogoStamp : StampType()
}
