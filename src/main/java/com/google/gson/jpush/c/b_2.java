/*
 * Overrides method a of u_2 so that it rewrites the code stored in field i of an a_2 argument, and
 * uses a static block to build the four strings that make up its error text. An h_2 argument is
 * passed on to its own o() method. For any other argument, a zero code is first computed by
 * a_2.access$3800 and then remapped. A code that has no mapping raises IllegalStateException.
 */
package com.google.gson.jpush.c;

import com.google.gson.jpush.a.a.h_2;
import com.google.gson.jpush.a.u_2;

final class b_2 extends u_2 {
  @Override public final void a(a_2 in) {
    if (in instanceof h_2) {
      h_2 jsonElementReader = (h_2) in;
      jsonElementReader.o();
    } else {
      // A code of 0 means no code is cached yet, so one is computed before the mapping; for
      // example, 0 computed as 12 leaves in.i at 8.
      int p = in.i;
      if (p == 0) {
        p = a_2.access$3800(in);
      }
      if (p == 13) {
        in.i = 9;
      } else if (p == 12) {
        in.i = 8;
      } else if (p == 14) {
        in.i = 10;
      } else {
        // The message uses messages[3], [0], [2] and [1] in that order, with values read from the
        // argument placed between them, so the order here differs from the order the slots are
        // filled.
        throw new IllegalStateException(messages[3] + in.f()
            + messages[0] + a_2.access$3900(in)
            + messages[2] + in.u()
            + messages[1] + in.q());
      }
    }
  }
  private static final String[] messages;
  static {
    // Fills slots 0, 1, 2 and 3 in turn: index3 moves through -1, 0, 1, 2 and decides which slot
    // is written next before the loop restarts, and the loop ends once slot 3 is stored.
    String[] messages0 = new String[4];
    String str1 = "";
    int index3 = -1;
    int slot = 0;
    default_0: while (true) {
      char[] str0 = str1.toCharArray();
      int len = str0.length;
      int index0 = 0;
      // the first character is always decoded, then the rest of the string
      do {
        char c0 = str0[index0];
        int size;
        // Each character is XORed with a value chosen by its position modulo 5, so the five values
        // repeat every five characters.
        switch (index0 % 5) {
        case 0:
          size = 5;
          break;
        case 1:
          size = 87;
          break;
        case 2:
          size = 32;
          break;
        case 3:
          size = 97;
          break;
        default:
          size = 89;
          break;
        }
        str0[index0] = (char) (c0 ^ size);
        index0++;
      } while (index0 < len);
      String str2 = new String(str0).intern();
      switch (index3) {
        case 0:
          messages0[slot] = str2;
          str1 = "";
          slot = 2;
          index3 = 1;
          continue default_0;
        case 1:
          messages0[slot] = str2;
          slot = 3;
          str1 = "";
          index3 = 2;
          continue default_0;
        case 2:
          messages0[slot] = str2;
          messages = messages0;
          break default_0;
        default:
          messages0[slot] = str2;
          str1 = "";
          slot = 1;
          index3 = 0;
          continue default_0;
      }
    }
  }
}
