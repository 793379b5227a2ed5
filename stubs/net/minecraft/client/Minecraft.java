// Stand-in for the host's client (the game's Minecraft class): the open screen, a task loop, textures,
// models, buffers, both sides of a one-player world, and the player's own moves (clicks, keys, typing).
// For runs and tests only; not in the mod's jar.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static Minecraft instance;

    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    public final int guiWidth;
    public final int guiHeight;

    private final TextureManager textureManager = new TextureManager();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final BlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();

    /** The client and server sides of a one-player world, and the player on each. */
    public final Level level = new Level(true);
    public final Level serverLevel = new Level(false);
    public final Player player = new Player(level);
    public final ServerPlayer serverPlayer = new ServerPlayer(serverLevel);

    /** What the loader's registration events fill in. */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers = new LinkedHashMap<>();
    public final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> blockEntityRenderers = new LinkedHashMap<>();
    public final Map<String, PlayerRenderer> playerRenderers = new LinkedHashMap<>();
    private final Map<Object, Object> builtRenderers = new HashMap<>();

    private int mouseX, mouseY;

    /** The client with its scaled window size (640x360 unless a run sets another). */
    public Minecraft(int guiWidth, int guiHeight) {
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(entityModels);
        playerRenderers.put("default", new PlayerRenderer(context, false));
        playerRenderers.put("slim", new PlayerRenderer(context, true));
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    /** Opens the screen (null closes it) and inits it at the window size. */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, guiWidth, guiHeight);
    }

    /** Queues a task for the client's own loop. */
    public void m_6937_(Runnable task) { tasks.add(task); }

    /** One turn of the client loop: waits up to timeoutMillis for a task, then runs all queued ones. */
    public int runTasks(long timeoutMillis) throws InterruptedException {
        Runnable first = tasks.poll(timeoutMillis, TimeUnit.MILLISECONDS);
        if (first == null) return 0;
        first.run();
        int ran = 1;
        for (Runnable task; (task = tasks.poll()) != null; ran++) task.run();
        return ran;
    }

    public TextureManager m_91097_() { return textureManager; }
    public EntityModelSet m_167973_() { return entityModels; }
    public BlockEntityRenderDispatcher m_167982_() { return blockEntityRenderDispatcher; }
    public RenderBuffers m_91269_() { return renderBuffers; }

    /** The renderer built from what was registered for the type. */
    @SuppressWarnings("unchecked")
    public <T extends net.minecraft.world.entity.Entity> EntityRenderer<T> entityRenderer(EntityType<T> type) {
        return (EntityRenderer<T>) builtRenderers.computeIfAbsent(type, t -> entityRenderers.get(t)
                .m_174009_(new EntityRendererProvider.Context(entityModels)));
    }

    @SuppressWarnings("unchecked")
    public <T extends net.minecraft.world.level.block.entity.BlockEntity> BlockEntityRenderer<T> blockEntityRenderer(BlockEntityType<T> type) {
        return (BlockEntityRenderer<T>) builtRenderers.computeIfAbsent(type, t -> blockEntityRenderers.get(t)
                .m_173570_(new BlockEntityRendererProvider.Context(entityModels)));
    }

    // The player's moves

    /** A key press: to the open screen, else to the key mappings; then the loader's key event. */
    public void pressKey(int keyCode, int modifiers) {
        if (f_91080_ != null) {
            f_91080_.m_7933_(keyCode, 0, modifiers);
        } else {
            KeyMapping.m_90835_(InputConstants.Type.KEYSYM.m_84895_(keyCode));
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(keyCode, 0, 1, modifiers));
    }

    public void type(String text) {
        for (char c : text.toCharArray()) {
            if (f_91080_ != null) f_91080_.m_5534_(c, 0);
        }
    }

    /** Moves the mouse there and draws a frame, so widgets see the hover as the game's last render did. */
    public GuiGraphics moveMouse(int x, int y) {
        mouseX = x;
        mouseY = y;
        return render();
    }

    public GuiGraphics render() {
        GuiGraphics graphics = new GuiGraphics(guiWidth, guiHeight);
        if (f_91080_ != null) f_91080_.m_88315_(graphics, mouseX, mouseY, 0.0F);
        return graphics;
    }

    public void press(int x, int y, int button) {
        moveMouse(x, y);
        if (f_91080_ != null) f_91080_.m_6375_(x, y, button);
    }

    public void release(int x, int y, int button) {
        if (f_91080_ != null) f_91080_.m_6348_(x, y, button);
    }

    public void click(int x, int y, int button) {
        press(x, y, button);
        release(x, y, button);
    }

    public void drag(int toX, int toY, int button) {
        int fromX = mouseX, fromY = mouseY;
        moveMouse(toX, toY);
        if (f_91080_ != null) f_91080_.m_7979_(toX, toY, button, toX - fromX, toY - fromY);
    }

    public void scroll(int x, int y, double delta) {
        moveMouse(x, y);
        if (f_91080_ != null) f_91080_.m_6050_(x, y, delta);
    }

    /** Saves what the window shows as a PNG. */
    public BufferedImage saveScreen(Path file) throws IOException {
        BufferedImage image = render().image();
        Files.createDirectories(file.toAbsolutePath().getParent());
        ImageIO.write(image, "png", file.toFile());
        return image;
    }
}
