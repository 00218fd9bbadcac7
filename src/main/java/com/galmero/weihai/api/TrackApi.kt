/*
 * Interface declaring no members, so any class can implement it freely.
 */
package com.galmero.weihai.api

interface TrackApi
