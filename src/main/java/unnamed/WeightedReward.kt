/*
 * Pairs a reward value with a weight; the companion builds a fresh list of eight such pairs on
 * each access.
 */
package unnamed

class WeightedReward(val value: Int, val weight: Float) {

    companion object {

        val defaultTable: List<WeightedReward>
            get() {
                // The weights add up to 1.09; 150 and 350 carry 0.4 each, while 50 carries only
                // 0.01.
                val rewards = ArrayList<WeightedReward>()
                rewards.add(WeightedReward(100, 0.05f))
                rewards.add(WeightedReward(150, 0.4f))
                rewards.add(WeightedReward(200, 0.1f))
                rewards.add(WeightedReward(250, 0.05f))
                rewards.add(WeightedReward(300, 0.05f))
                rewards.add(WeightedReward(350, 0.4f))
                rewards.add(WeightedReward(400, 0.03f))
                rewards.add(WeightedReward(50, 0.01f))
                return rewards
            }
    }
}
