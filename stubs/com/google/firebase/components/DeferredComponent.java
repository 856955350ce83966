/*
 * Stand-in for the component that a Firebase SDK's DeferredComponentHolder holds (not served; its
 * own name is not known).
 */
package com.google.firebase.components;

public interface DeferredComponent {
}
