package app.ext;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.ranges.CharRange;

public final class SafeCharacters {

    // Digits, ASCII letters in both cases and the hyphen.
    public static final List<Character> characters = CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(new CharRange('0', '9'), new CharRange('A', 'Z')), new CharRange('a', 'z')), '-');
}
