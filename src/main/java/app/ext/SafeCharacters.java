package app.ext;

import ic.l_2;

import java.util.List;

import yc.c_2;

public final class SafeCharacters {

    // Digits, ASCII letters in both cases and the hyphen.
    public static final List<Character> characters = l_2.E(l_2.D(l_2.C(new c_2('0', '9'), new c_2('A', 'Z')), new c_2('a', 'z')), '-');
}
