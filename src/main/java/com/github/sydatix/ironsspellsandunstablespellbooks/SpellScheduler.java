/*
 * Delays Runnables by a number of server ticks: schedule stamps each task with its due tick, and
 * each post-tick event runs every task that has come due.
 */
package com.github.sydatix.ironsspellsandunstablespellbooks;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class SpellScheduler {
    private static final List<Task> TASKS = new ArrayList<>();
    private static long currentTick;

    public static void schedule(int ticks, Runnable task) {
        TASKS.add(new Task(currentTick + ticks, task));
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        // Counted before the due check, so a delay of 0 runs on the next tick.
        currentTick++;
        List<Task> due = TASKS.stream().filter(task -> task.tick() <= currentTick).toList();
        // Due tasks leave TASKS before any of them runs, so a task that calls schedule adds to
        // TASKS and not to the list being run.
        TASKS.removeAll(due);
        due.forEach(task -> task.runnable().run());
    }

    private record Task(long tick, Runnable runnable) {}
}
