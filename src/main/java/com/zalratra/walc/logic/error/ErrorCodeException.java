/*
 * Unchecked exception that carries a numeric error code alongside its message.
 */
package com.zalratra.walc.logic.error;

public class ErrorCodeException extends RuntimeException {

  private final int code;

  public int getCode() {
    return code;
  }

  /**
   * The description becomes the exception message, and the code is read back with getCode.
   */
  public ErrorCodeException(int code, String description) {
    super(description);
    this.code = code;
  }
}
