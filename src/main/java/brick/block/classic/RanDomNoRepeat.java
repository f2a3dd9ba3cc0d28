package brick.block.classic;

import java.util.HashMap;
import java.util.Random;

/**
 * Random numbers from min up to max, max excluded, that never give the same value twice in a row
 * for the same range, even across instances.
 */
public class RanDomNoRepeat {
	private static final Random random = new Random();
	private static final HashMap<String, Integer> lastValues = new HashMap<String, Integer>();

	public int getNextInt(int min, int max) {
		synchronized (lastValues) {
			String range = min + ":" + max;
			Integer last = lastValues.get(range);
			int value;
			if (max - min < 2 || last == null) {
				value = min + random.nextInt(Math.max(1, max - min));
			} else {
				// One value fewer to pick from; values from last up are shifted past it.
				value = min + random.nextInt(max - min - 1);
				if (value >= last) {
					value++;
				}
			}
			lastValues.put(range, value);
			return value;
		}
	}
}
