/*
 * A console entry point that prints a fixed greeting and exits.
 */
package com.pelratro.app;

public class Hello {
  public static void main(String[] args) {
    System.out.println("Hello World");
  }
}
