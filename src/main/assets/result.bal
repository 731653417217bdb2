Label labelbg - 0 200 320 100
ProgressBar progsave - 80 210 160 20
Label lblresult - 16 240 288 40
