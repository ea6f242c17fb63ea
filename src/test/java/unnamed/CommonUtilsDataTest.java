/*
 * Exercises the data-side helpers of CommonUtils under Robolectric: reading a channel JSON out of
 * an APK signing block, size and message formatting, precondition messages, iterators,
 * synchronized collection wrappers, spliterators, and the stream serialization of multimaps,
 * multisets and maps. The apk helper builds each test file byte by byte, so the channel readers
 * see exactly the layout the test controls. The serialization test calls its writers and readers
 * in the same order on one object stream. The caller reads each leading count before calling the
 * matching reader.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.google.common.collect.Ordering;
import com.meituan.android.walle.SignatureNotFoundException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.RandomAccess;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import kotlin.Pair;

/** CommonUtils' data purposes: APK channel, formatting, preconditions, iterators, collections, serialization. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsDataTest {
    /**
     * Gives each test a fresh directory that is deleted afterwards, so the files built by apk
     * never carry over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The exact JSON stored in the signing block, which the readers must hand back unchanged, so
     * it doubles as the expected value; it is 33 UTF-8 bytes, the length used in the size examples
     * below.
     */
    private static final String CHANNEL = "{\"channel\":\"store_a\",\"build\":\"7\"}";

    /** 32 bytes of entries, then (if a channel is given) a signing block with a v2 entry and it, an empty central directory, the EOCD. */
    private File apk(String channelJson) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Thirty-two zero bytes ahead of everything else; without a block they are all that
        // precedes the central directory, and they hold no signing-block magic.
        out.write(new byte[32]);
        if (channelJson != null) {
            byte[] json = channelJson.getBytes(StandardCharsets.UTF_8);
            // Each ID-value pair is an 8-byte length, then a 4-byte ID and its value, where the
            // length counts the ID and value but not itself: the first pair takes 8 + 4 + 8 = 20
            // bytes and the second 8 + 4 + json.length, so for CHANNEL the buffer is 32 + 33 = 65
            // bytes.
            ByteBuffer pairs = ByteBuffer.allocate(12 + 8 + 12 + json.length).order(ByteOrder.LITTLE_ENDIAN);
            // The v2 pair carries an 8-byte value of -1, hence its length of 12: 4 for the ID plus
            // 8 for the value.
            pairs.putLong(12).putInt(0x7109871a).putLong(-1L);
            // The channel pair's length is 4 for its ID plus the JSON bytes, 37 for CHANNEL.
            pairs.putLong(4 + json.length).putInt(0x71777777).put(json);
            // The block size counts the pairs, the trailing size copy (8) and the 16-byte magic,
            // but not the leading size field; for CHANNEL that is 65 + 24 = 89.
            long size = pairs.capacity() + 24;
            // Allocated 8 bytes larger to hold the leading size field, giving 97 bytes for
            // CHANNEL, with the same size written at both ends as the block layout requires.
            ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
            // The magic ends the block and so sits immediately before the central directory offset
            // recorded below, which is where a signing block is looked for.
            block.putLong(size).put(pairs.array()).putLong(size).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
            out.write(block.array());
        }
        // A 22-byte end-of-central-directory record with no comment: its signature at offset 0,
        // zeros for the entry counts and directory size, the directory offset at 16 and a zero
        // comment length at 20.
        ByteBuffer eocd = ByteBuffer.allocate(22).order(ByteOrder.LITTLE_ENDIAN);
        eocd.putInt(0x06054b50).position(16);
        // The directory offset is the current length, so the central directory is empty and starts
        // exactly where this record starts: 32 + 97 = 129 for CHANNEL, 32 without a channel.
        eocd.putInt(out.size()).putShort((short) 0);
        out.write(eocd.array());
        File file = tmp.newFile();
        Files.write(file.toPath(), out.toByteArray());
        return file;
    }

    @Test
    public void apkChannelFromTheSigningBlock() throws Exception {
        File signed = apk(CHANNEL);
        // readApkChannelId returns the stored JSON verbatim, while readJsonMap parses the same
        // block into string pairs.
        assertEquals(CHANNEL, CommonUtils.readApkChannelId(signed));
        Map<String, String> info = CommonUtils.readJsonMap(signed);
        assertEquals("store_a", info.get("channel"));
        assertEquals("7", info.get("build"));

        File unsigned = apk(null);
        try (RandomAccessFile in = new RandomAccessFile(unsigned, "r")) {
            // Without a block the low-level finder throws with a fixed message, while the
            // higher-level readers below turn the same absence into null instead of an exception.
            SignatureNotFoundException e = assertThrows(SignatureNotFoundException.class,
                    () -> CommonUtils.findApkSigningBlock(in.getChannel()));
            assertEquals("No APK Signing Block before ZIP Central Directory", e.getMessage());
        }
        assertNull("no block, no channel", CommonUtils.readApkChannelId(unsigned));
        assertNull(CommonUtils.readJsonMap(unsigned));
        // A path the package manager cannot read as an APK gives null rather than an exception.
        assertNull("not an .apk", CommonUtils.parseApkInfo(org.robolectric.RuntimeEnvironment.getApplication()
                .getPackageManager(), unsigned.getPath()));
    }

    @Test
    public void formatFileSizeAcrossItsUnitBounds() {
        // Each size sits on a unit boundary. Units step at 1024, and values just under a boundary
        // are cut rather than rounded up: 1048575 / 1024 = 1023.999 gives 1023 KB. MB shows two
        // decimals below 10, one below 100 and none above, while GB shows one.
        long[] sizes = {1023, 1024, 1048575, 1048576, 10485760, 104857600, 1073741823, 1073741824};
        String[] texts = {"1023 Bytes", "1 KB", "1023 KB", "1.00 MB", "10.0 MB", "100 MB", "1023 MB", "1.0 GB"};
        for (int i = 0; i < sizes.length; i++) {
            // The number and the unit come back as separate strings and are joined here with a
            // space only for comparison.
            Pair<String, String> size = CommonUtils.formatFileSize(sizes[i]);
            assertEquals(texts[i], size.getFirst() + " " + size.getSecond());
        }
    }

    @Test
    public void textFormatting() {
        // Each %s takes the next argument, unused placeholders stay as literal text, surplus
        // arguments are appended in square brackets, and a null template prints as null.
        assertEquals("too few arguments: the rest stays", "a and %s", CommonUtils.formatMessage("%s and %s", "a"));
        assertEquals("too many: appended", "x 1 [2, 3]", CommonUtils.formatMessage("x %s", 1, 2, 3));
        assertEquals("null", CommonUtils.formatMessage(null));
        // 1.239 gives 1.23, so the value is cut to two places rather than rounded to 1.24.
        assertEquals("1.23", String.valueOf(CommonUtils.roundToTwoDecimal(1.239)));
        Locale locale = Locale.getDefault();
        // Under a locale that writes a decimal comma, the result must still be the number 1.23;
        // the default locale is restored in finally so later tests keep theirs.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("a decimal comma locale", 1.23, CommonUtils.roundToTwoDecimal(1.239), 0);
        } finally {
            Locale.setDefault(locale);
        }
        // Only a to z are upper-cased; the hyphen and the non-ASCII character are left as they
        // are.
        assertEquals("ABC-Ä", CommonUtils.toUpperCaseAscii("abc-Ä"));
        // In 清理 12.5MB, the characters 1, 2, ., 5 and M each get a colour span, five in all, while
        // the Chinese characters, the space and B get none.
        SpannableStringBuilder text = CommonUtils.highlightText("清理 12.5MB", "#FF0000");
        assertEquals("digits, '.' and 'M' are coloured", 5, text.getSpans(0, text.length(), ForegroundColorSpan.class).length);
    }

    @Test
    public void preconditionMessages() {
        // An element index must lie in 0 to size - 1, so an index equal to the size fails, and
        // each bound has its own message.
        assertEquals("index (5) must be less than size (5)",
                assertThrows(IndexOutOfBoundsException.class, () -> CommonUtils.checkElementIndex(5, 5)).getMessage());
        assertEquals("index (-1) must not be negative",
                assertThrows(IndexOutOfBoundsException.class, () -> CommonUtils.checkElementIndex(-1, 5)).getMessage());
        // Range checks name which rule a start-end pair broke: end before start, end past the
        // size, or a negative start.
        assertEquals("end index (1) must not be less than start index (2)",
                assertThrows(IndexOutOfBoundsException.class, () -> CommonUtils.checkPositionIndexes(2, 1, 5)).getMessage());
        assertEquals("end index (6) must not be greater than size (5)",
                assertThrows(IndexOutOfBoundsException.class, () -> CommonUtils.checkPositionIndexes(0, 6, 5)).getMessage());
        assertEquals("start index (-1) must not be negative",
                assertThrows(IndexOutOfBoundsException.class, () -> CommonUtils.checkPositionIndexes(-1, 2, 5)).getMessage());
        // A position may equal the size, unlike an element index, and the checked value is
        // returned.
        assertEquals(5, CommonUtils.checkPositionIndex(5, 5));
        // When the condition is false, the two ints fill the %s placeholders in order.
        assertEquals("2 of 1",
                assertThrows(IllegalArgumentException.class, () -> CommonUtils.checkArgumentTwoInts(false, "%s of %s", 2, 1)).getMessage());
        // A null key is reported with the whole entry printed as key=value.
        assertEquals("null key in entry: null=v",
                assertThrows(NullPointerException.class, () -> CommonUtils.checkEntryNotNull(null, "v")).getMessage());
    }

    @Test
    public void iteratorsAndArrays() {
        Integer[] numbers = {0, 1, 2, 3, 4};
        // The window starts at offset 1 with length 3 and covers elements 1 to 3; the cursor
        // starts at window index 1, so the first next() gives 2.
        ListIterator<Integer> range = CommonUtils.arrayIterator(numbers, 1, 3, 1);
        assertEquals(Integer.valueOf(2), range.next());
        assertEquals(Integer.valueOf(3), range.next());
        assertFalse(range.hasNext());
        // After the end, previous() steps back over the last element returned, 3, as a
        // ListIterator does.
        assertEquals(Integer.valueOf(3), range.previous());
        assertThrows(UnsupportedOperationException.class, range::remove);
        // A zero-length window yields an iterator with nothing to return.
        assertFalse(CommonUtils.arrayIterator(numbers, 0, 0, 0).hasNext());

        PeekingIterator<Integer> peeking = CommonUtils.peekingIterator(Arrays.asList(numbers).iterator());
        // peek() returns what next() will give without moving, so both are 0 here and the
        // following peek is 1.
        assertEquals(peeking.peek(), peeking.next());
        assertEquals(Integer.valueOf(1), peeking.peek());
        assertThrows(UnsupportedOperationException.class,
                () -> CommonUtils.unmodifiableIterator(new ArrayList<>(List.of(1)).iterator()).remove());
        // A five-element input fails, with its contents listed in angle brackets in the message.
        assertEquals("expected one element but was: <0, 1, 2, 3, 4>",
                assertThrows(IllegalArgumentException.class, () -> CommonUtils.getOnlyElement(Arrays.asList(numbers))).getMessage());

        List<Integer> list = new ArrayList<>(Arrays.asList(numbers));
        // Elements found in the given collection are removed through the iterator, which changes
        // the list in place; true reports that at least one was removed.
        assertTrue(CommonUtils.removeAll(list.iterator(), List.of(1, 3)));
        assertEquals(List.of(0, 2, 4), list);
        // Counts by draining the iterator: 3 remain once 1 and 3 are gone.
        assertEquals(3, CommonUtils.iteratorSize(list.iterator()));
        // Copies 2 elements from offset 1 into an array of the given array's component type, so
        // the empty Integer array only fixes the type.
        assertArrayEquals(new Integer[]{1, 2}, CommonUtils.toArrayRange(numbers, 1, 2, new Integer[0]));
        assertNull(CommonUtils.newArrayList());
    }

    @Test
    public void collectionsAndSpliterators() {
        // The wrapper follows the backing collection: an ArrayList gets a List wrapper that keeps
        // RandomAccess, while a LinkedList's wrapper lacks it. null is passed for the lock here.
        Collection<Integer> synced = CommonUtils.synchronizedCollectionOf(new ArrayList<>(List.of(1)), null);
        assertTrue(synced instanceof List && synced instanceof RandomAccess);
        assertFalse(CommonUtils.synchronizedCollectionOf(new LinkedList<>(), null) instanceof RandomAccess);
        // A TreeSet comes back as a SortedSet, so ordered queries still work: built from 3 and 1,
        // its first element is 1.
        SortedSet<Integer> sorted = (SortedSet<Integer>) CommonUtils.synchronizedSet(new TreeSet<>(List.of(3, 1)), new Object());
        assertEquals(Integer.valueOf(1), sorted.first());
        // The synchronized entry compares equal to the entry it wraps.
        assertEquals(Map.entry("k", 1), CommonUtils.synchronizedEntry(Map.entry("k", 1), null));

        // Tests membership in the given collection; a null input gives false rather than an
        // exception, and toString names the collection.
        Predicate<String> in = CommonUtils.inPredicate(List.of("a"));
        assertTrue(in.apply("a"));
        assertFalse("a null never throws", in.apply(null));
        assertEquals("Predicates.in([a])", in.toString());
        // A TreeSet built without a comparator uses natural order, so it matches
        // Ordering.natural() but not a reversed comparator.
        assertTrue(CommonUtils.isEqualOrdering(Ordering.natural(), new TreeSet<>()));
        assertFalse(CommonUtils.isEqualOrdering(Comparator.reverseOrder(), new TreeSet<>()));

        // Each element n maps to n copies of itself: 1 gives [1] and 2 gives [2, 2], which flatten
        // in order to [1, 2, 2].
        List<Integer> flat = StreamSupport.stream(CommonUtils.flatMapSpliterator(List.of(1, 2).spliterator(),
                n -> Collections.nCopies(n, n).spliterator(), 0, 3), false).collect(Collectors.toList());
        assertEquals(List.of(1, 2, 2), flat);
        // Indexes 0 to 2 are passed to the function in order, giving i0, i1 and i2.
        List<String> indexed = StreamSupport.stream(CommonUtils.<String>indexedSpliterator(3, 0, i -> "i" + i), false)
                .collect(Collectors.toList());
        assertEquals(List.of("i0", "i1", "i2"), indexed);
        // Each element passes through the function in order.
        assertEquals(List.of("1!", "2!"), StreamSupport.stream(CommonUtils.mapSpliterator(List.of(1, 2).spliterator(),
                n -> n + "!"), false).collect(Collectors.toList()));
    }

    @Test
    public void multimapMultisetAndMapWrittenAndReadBack() throws Exception {
        Multimap<String, Integer> multimap = new Multimap<>();
        multimap.get("a").addAll(List.of(1, 2));
        multimap.get("b").add(3);
        // The key empty is looked up but given no values.
        multimap.get("empty");
        Multiset<String> multiset = new Multiset<>();
        // Counts add up per element: x gets 2 and then 1 for a total of 3, and x stays ahead of y.
        multiset.add("x", 2);
        multiset.add("y", 1);
        multiset.add("x", 1);
        Map<String, Integer> map = new LinkedHashMap<>(Map.of("k", 9));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The three writers share one stream, so the readers below must follow the same order.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            CommonUtils.writeMultimap(multimap, out);
            CommonUtils.writeMultiset(multiset, out);
            CommonUtils.writeMap(map, out);
        }
        Multimap<String, Integer> multimapBack = new Multimap<>();
        Multiset<String> multisetBack = new Multiset<>();
        Map<String, Integer> mapBack = new LinkedHashMap<>();
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // The caller reads the leading int written for the multimap and the multiset and
            // passes it to each reader; readMap is given no count.
            CommonUtils.readMultimap(multimapBack, in, in.readInt());
            CommonUtils.readMultiset(multisetBack, in, in.readInt());
            CommonUtils.readMap(mapBack, in);
        }
        // Only keys that hold values come back, so empty drops out.
        assertEquals("keys without values are not written", Map.of("a", List.of(1, 2), "b", List.of(3)), multimapBack.asMap());
        // x=3 shows the counts were merged, and the list order shows that iteration order survives
        // the round trip.
        assertEquals(List.of("x=3", "y=1"), multisetBack.entrySet().stream()
                .map(e -> e.getElement() + "=" + e.getCount()).collect(Collectors.toList()));
        assertEquals(map, mapBack);
    }
}
