package com.ab.ba;

/**
 * Stand-in for a class of the ad services that the app hands to their bootstrap.
 */
public class Patin {
}
